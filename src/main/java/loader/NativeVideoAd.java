package loader;

/** A native video ad. */
public class NativeVideoAd extends NativeAd {
}

package loader;

/** A native ad with media. */
public class NativeMediaAd extends NativeAd {
}

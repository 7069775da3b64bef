package adn;

/** One loaded ad of a feed. */
public class FeedAdItem extends NativeAdItem {
}

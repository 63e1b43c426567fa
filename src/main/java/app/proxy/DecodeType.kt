package app.proxy

/** How a proxy source's images must be undone before display; [value] is its name in config text. */
enum class DecodeType(val value: String) {
    DEFAULT("default"),
    YIDAN("yidan"),
    BOYLOVE("boylove"),
}

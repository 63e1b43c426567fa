package navigation

/** The first screen of the settings host, by the number NavigatorHostScreen takes (0 about, 1 data, 2 library). */
class Destination(val value: Int)

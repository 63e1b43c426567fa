package app.pin

/** The companion of Pins (Pins.Companion); no file calls a member of it. */
class Updater

package app.install

/** Where an extension's installation stands. */
enum class InstallStep {
    Idle, Pending, Downloading, Installing, Installed, Error;

    fun isCompleted(): Boolean = this == Idle || this == Installed || this == Error
}

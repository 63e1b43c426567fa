package backup

/** Keeps the covers of manga that live on the device rather than in a source; the app's sources are all online. */
class BackupHandler

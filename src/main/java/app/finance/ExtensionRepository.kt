package app.finance

/**
 * The wallet and payment repository. AppModule binds it to EmptyMarker, which has no members.
 */
interface ExtensionRepository

package app.invite

/** What an invite rule rewards; every rule pays coins. */
enum class CurrencyType { COINS }

package data

/** The user repository under the name BindingScreen imports. */
typealias UserRepository = user.UserRepository

package app.screens

import session.SessionManager
import uy.kohesive.injekt.api.FullTypeReference

// Type token used to resolve SessionManager through Injekt
class ItemTypeReference : FullTypeReference<SessionManager>()

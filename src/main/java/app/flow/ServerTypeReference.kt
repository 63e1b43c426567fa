/*
 * Type token that lets Injekt resolve ServerConfig by its full generic type.
 */
package app.flow

import model.ServerConfig
import uy.kohesive.injekt.api.FullTypeReference

class ServerTypeReference : FullTypeReference<ServerConfig>()

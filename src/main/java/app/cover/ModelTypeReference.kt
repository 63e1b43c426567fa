/*
 * Injekt type token keeping the full generic type ScanlatorSelection for lookups.
 */
package app.cover

import app.cover.ScanlatorSelection
import uy.kohesive.injekt.api.FullTypeReference

class ModelTypeReference : FullTypeReference<ScanlatorSelection>()

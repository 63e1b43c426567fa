/*
 * Declares an ExtensionRepository with no fields or methods of its own.
 */
package app.marker;

import app.finance.ExtensionRepository;

public final class EmptyMarker implements ExtensionRepository {}

/*
 * Subclassing FullTypeReference captures XmlParser as a full type token for Injekt.
 */
package app.flow

import app.xmlformat.XmlParser

import uy.kohesive.injekt.api.FullTypeReference

class FullTypeRefD : FullTypeReference<XmlParser>()

package app.source

import app.proxy2.ProxySources
import eu.kanade.tachiyomi.source.CatalogueSource

/** The source the home page lists from: the selected proxy source, else the first one. */
fun defaultSource(): CatalogueSource = ProxySources.getSelectedSource()

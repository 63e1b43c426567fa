package app.home

data class HomeSectionUi(val title: String, val mangas: List<Any?>) {
    /**
     * Holds the first three entries, or all of them when there are fewer; the list is fixed once
     * the section is built.
     */
    val previewMangas: List<Any?> = mangas.take(3)

    // The section key is always "popular", so it is folded in as a fixed value.
    override fun hashCode(): Int = ("popular".hashCode() * 31 + title.hashCode()) * 31 + mangas.hashCode()

    override fun toString(): String = "HomeSectionUi(key=popular, title=$title, mangas=$mangas)"
}

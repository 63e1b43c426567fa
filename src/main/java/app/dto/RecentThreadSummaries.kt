package app.dto

// Keeps entries with a non-blank source key and manga URL, drops duplicates of that pair and returns at most six.
fun List<LinkedMangaDto>.takeDistinctSummaries(): List<LinkedMangaDto> {
    // Blank or whitespace-only source keys and URLs count as missing, so those entries are
    // dropped; a blank title becomes null.
    val normalized = mapNotNull { summary ->
        val sourceKey = summary.sourceKey?.trim().orEmpty().ifEmpty { null } ?: return@mapNotNull null
        val mangaUrl = summary.mangaUrl?.trim().orEmpty().ifEmpty { null } ?: return@mapNotNull null
        val title = summary.title?.trim().orEmpty().ifEmpty { null }
        LinkedMangaDto(sourceKey = sourceKey, mangaUrl = mangaUrl, title = title)
    }
    // Duplicates are judged on the trimmed values, so " a" and "a" collide, and the first
    // occurrence wins.
    val seen = hashSetOf<Pair<String?, String?>>()
    val result = mutableListOf<LinkedMangaDto>()
    normalized.forEach { summary ->
        val key = summary.sourceKey to summary.mangaUrl
        if (seen.add(key)) {
            result += summary
        }
    }
    // The limit applies after deduplication, so up to six distinct entries survive even when
    // duplicates come first.
    return result.take(6)
}

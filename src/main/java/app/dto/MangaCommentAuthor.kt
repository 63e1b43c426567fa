package app.dto

/** The name MangaCommentDto gives its author type. */
typealias MangaCommentAuthor = MangaCommentAuthorDto

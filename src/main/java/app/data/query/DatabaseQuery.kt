/*
 * Runs one of three fixed SQL lookups through SQLDelight, choosing the SQL, bound parameters,
 * debug name and watched tables by the variant that the chosen constructor sets. Each constructor
 * stores the handle as a TransacterImpl with one Long and one String parameter. Every override
 * then switches on variant and casts the handle back to the type that variant's constructor took.
 * The row mapper given to a constructor goes to the Query base class, while execute forwards the
 * mapper it receives to executeQuery on the handle's target. Listeners attach to the tables each
 * statement reads.
 */
package app.data.query

import app.data.ExtensionCategoryQueries
import app.data.MangaDatabaseHandler
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.TransacterImpl

/**
 * One of three queries, chosen by [variant]:
 * 0 = duplicate library manga, 1 = manga by url and source, 2 = chapter by url and manga id.
 */
class DatabaseQuery<T : Any> : Query<T> {
	/**
	 * Only the constructors set this, to 0, 1 or 2; every when treats any value other than 0 and 1
	 * as the chapter lookup.
	 */
	val variant: Int
	/**
	 * Its runtime type follows the variant: MangaDatabaseHandler for 0 and 1,
	 * ExtensionCategoryQueries for 2, which the casts in each override rely on.
	 */
	val database: TransacterImpl

	// Manga id, source id or manga id of the chapter, depending on the variant
	val id: Long

	// Title, manga url or chapter url, depending on the variant
	val text: String?

	constructor(
		database: ExtensionCategoryQueries,
		chapterUrl: String,
		mangaId: Long,
		mapper: Function1<SqlCursor, T>,
	) : super(mapper) {
		variant = 2
		this.database = database
		text = chapterUrl
		id = mangaId
	}

	/**
	 * This constructor and the next take the same parameter types in swapped order, so (url:
	 * String, source: Long) selects variant 1 and (id: Long, title: String?) selects variant 0.
	 */
	constructor(
		database: MangaDatabaseHandler,
		url: String,
		source: Long,
		mapper: Function1<SqlCursor, T>,
	) : super(mapper) {
		variant = 1
		this.database = database
		text = url
		id = source
	}

	constructor(
		database: MangaDatabaseHandler,
		id: Long,
		title: String?,
		mapper: Function1<SqlCursor, T>,
	) : super(mapper) {
		variant = 0
		this.database = database
		this.id = id
		text = title
	}

	override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
		when (variant) {
			// A row matches if it is a favorite other than the given id and its lowercased title
			// contains the given text, so "one" matches both "One Piece" and "Someone". Chapters
			// whose scanlator is excluded for that manga are not counted, and coalesce gives 0 to
			// a match with no counted chapters. A null title makes the LIKE pattern NULL, so
			// nothing matches.
			0 -> return (database as MangaDatabaseHandler).target.executeQuery(
				-125617722,
				"""
            |WITH
            |duplicates AS (
            |    SELECT mangas._id, mangas.source, mangas.url, mangas.artist, mangas.author, mangas.description, mangas.genre, mangas.title, mangas.status, mangas.thumbnail_url, mangas.favorite, mangas.last_update, mangas.next_update, mangas.initialized, mangas.viewer, mangas.chapter_flags, mangas.cover_last_modified, mangas.date_added, mangas.update_strategy, mangas.calculate_interval, mangas.last_modified_at, mangas.favorite_modified_at, mangas.version, mangas.is_syncing, mangas.notes
            |    FROM mangas
            |    WHERE favorite = 1
            |    AND _id != ?
            |    AND lower(title) LIKE '%' || lower(?) || '%'
            |),
            |chapter_counts AS (
            |    SELECT
            |        M._id AS manga_id,
            |        count(*) AS chapter_count
            |    FROM duplicates M
            |    JOIN chapters C
            |    ON M._id = C.manga_id
            |    LEFT JOIN excluded_scanlators ES
            |    ON C.manga_id = ES.manga_id
            |    AND C.scanlator = ES.scanlator
            |    WHERE ES.scanlator IS NULL
            |    GROUP BY M._id
            |)
            |SELECT
            |    M._id, M.source, M.url, M.artist, M.author, M.description, M.genre, M.title, M.status, M.thumbnail_url, M.favorite, M.last_update, M.next_update, M.initialized, M.viewer, M.chapter_flags, M.cover_last_modified, M.date_added, M.update_strategy, M.calculate_interval, M.last_modified_at, M.favorite_modified_at, M.version, M.is_syncing, M.notes,
            |    coalesce(CC.chapter_count, 0) AS chapter_count
            |FROM duplicates M
            |LEFT JOIN chapter_counts CC
            |ON M._id = CC.manga_id
            """.trimMargin(),
				mapper,
				2,
				{ scope: SqlPreparedStatement ->
					scope.bindLong(0, id)
					// Indexes are zero-based and follow placeholder order: 0 is the _id exclusion,
					// 1 the title pattern.
					scope.bindString(1, text)
				},
			)
			// LIMIT 1 yields at most one row even if several rows share the url and source.
			1 -> return (database as MangaDatabaseHandler).target.executeQuery(
				-624899888,
				"""
            |SELECT mangas._id, mangas.source, mangas.url, mangas.artist, mangas.author, mangas.description, mangas.genre, mangas.title, mangas.status, mangas.thumbnail_url, mangas.favorite, mangas.last_update, mangas.next_update, mangas.initialized, mangas.viewer, mangas.chapter_flags, mangas.cover_last_modified, mangas.date_added, mangas.update_strategy, mangas.calculate_interval, mangas.last_modified_at, mangas.favorite_modified_at, mangas.version, mangas.is_syncing, mangas.notes
            |FROM mangas
            |WHERE url = ?
            |AND source = ?
            |LIMIT 1
            """.trimMargin(),
				mapper,
				2,
				{ scope: SqlPreparedStatement ->
					scope.bindString(0, text)
					// Here text binds first, the reverse of variant 0, because url comes before
					// source in the WHERE clause.
					scope.bindLong(1, id)
				},
			)
			else -> return (database as ExtensionCategoryQueries).target.executeQuery(
				1042216506,
				"""
            |SELECT chapters._id, chapters.manga_id, chapters.url, chapters.name, chapters.scanlator, chapters.read, chapters.bookmark, chapters.last_page_read, chapters.chapter_number, chapters.source_order, chapters.date_fetch, chapters.date_upload, chapters.last_modified_at, chapters.version, chapters.is_syncing
            |FROM chapters
            |WHERE url = ?
            |AND manga_id = ?
            """.trimMargin(),
				mapper,
				2,
				{ scope: SqlPreparedStatement ->
					scope.bindString(0, text)
					// There is no LIMIT, so every chapter with this url under the manga is
					// returned.
					scope.bindLong(1, id)
				},
			)
		}
	}

	override fun toString(): String =
		when (variant) {
			0 -> "mangas.sq:getDuplicateLibraryManga"
			1 -> "mangas.sq:getMangaByUrlAndSource"
			else -> "chapters.sq:getChapterByUrlAndMangaId"
		}

	/**
	 * The table lists mirror what each statement reads; variant 0 also watches chapters and
	 * excluded_scanlators because both change its chapter_count.
	 */
	override fun addListener(listener: Query.Listener) {
		when (variant) {
			0 -> (database as MangaDatabaseHandler).target.addListener(
				arrayOf("mangas", "chapters", "excluded_scanlators"),
				listener,
			)
			1 -> (database as MangaDatabaseHandler).target.addListener(
				arrayOf("mangas"),
				listener,
			)
			else -> (database as ExtensionCategoryQueries).target.addListener(
				arrayOf("chapters"),
				listener,
			)
		}
	}

	/**
	 * This must name the same tables as addListener for the variant, otherwise the listener stays
	 * registered on the tables left out.
	 */
	override fun removeListener(listener: Query.Listener) {
		when (variant) {
			0 -> (database as MangaDatabaseHandler).target.removeListener(
				arrayOf("mangas", "chapters", "excluded_scanlators"),
				listener,
			)
			1 -> (database as MangaDatabaseHandler).target.removeListener(
				arrayOf("mangas"),
				listener,
			)
			else -> (database as ExtensionCategoryQueries).target.removeListener(
				arrayOf("chapters"),
				listener,
			)
		}
	}
}

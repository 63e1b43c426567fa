/*
 * Wraps MangaMapper's mapping functions as Kotlin function-reference objects that can be called
 * with an untyped argument array. The constructor picks an arity, a function name and a JVM
 * signature from `variant`. It passes them to FunctionReferenceImpl with MangaMapper as the bound
 * receiver, so the reference reports which mapper function it stands for. invoke checks the
 * argument count, casts each positional argument to its parameter type and forwards the call to
 * mapManga or mapLibraryManga. For variant 0, invoke also wraps the result in an ItemHolder
 * together with one trailing long.
 */
package app.manga.mapper

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import remote.ItemHolder

// Callable reference to one of the MangaMapper functions; `variant` selects which one.
class MangaMapperFunction(val variant: Int) : FunctionReferenceImpl(when (variant) {
    /**
     * Reported arity is 25 for the plain mapManga shape and 32 for mapLibraryManga, which takes
     * the 25 shared parameters plus seven more. Variant 0 and every variant not listed report 26.
     */
    1, 2, in 5..11 -> 25
    3 -> 32
    4 -> 32
    else -> 26
}, MangaMapper, MangaMapper::class.java, when (variant) {
    // Variants 1, 2 and 5 to 11 all name mapManga, and variants 3 and 4 both name mapLibraryManga,
    // so several variants describe the same target.
    1 -> "mapManga"
    2 -> "mapManga"
    3 -> "mapLibraryManga"
    4 -> "mapLibraryManga"
    in 5..11 -> "mapManga"
    else -> "mapMangaWithChapterCount"
}, when (variant) {
    // These are JVM method descriptors: J is long, Z boolean, D double, L...; an object type, and
    // the type after the closing parenthesis is the return type. Each descriptor pairs with the
    // name chosen above to identify one overload.
    1 -> "mapManga(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;)Ltachiyomi/domain/manga/model/Manga;"
    2 -> "mapManga(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;)Ltachiyomi/domain/manga/model/Manga;"
    // The library descriptors end in JDJJJDJ: seven extra parameters (long, double, long, long,
    // long, double, long) that invoke reads from p[25] to p[31].
    3 -> "mapLibraryManga(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;JDJJJDJ)Ltachiyomi/domain/library/model/LibraryManga;"
    4 -> "mapLibraryManga(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;JDJJJDJ)Ltachiyomi/domain/library/model/LibraryManga;"
    in 5..11 -> "mapManga(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;)Ltachiyomi/domain/manga/model/Manga;"
    else -> "mapMangaWithChapterCount(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;JLjava/lang/String;ZLjava/lang/Long;Ljava/lang/Long;ZJJJJLeu/kanade/tachiyomi/source/model/UpdateStrategy;JJLjava/lang/Long;JJLjava/lang/String;J)Ltachiyomi/domain/manga/model/MangaWithChapterCount;"
}, 0), FunctionN<Any?> {
    // Each branch checks the exact count first, so a short or over-long array fails with
    // IllegalArgumentException before any index or cast is reached. Non-null numeric slots go
    // through Number, so an Int argument 7 widens to 7L. Nullable Long? slots are cast directly,
    // so they reject an Int.
    public override fun invoke(vararg p: Any?): Any? = when (variant) {
        // Variant 0 takes one argument more than mapManga. The first 25 build the mapped value,
        // and p[25], converted to long, is stored beside it in the ItemHolder.
        0 -> {
            if (p.size != 26) throw IllegalArgumentException("Expected 26 arguments")
            // p[18] is cast to a non-null UpdateStrategy, so a null there throws. The cast of p[6]
            // to List<String>? cannot check element types, so a non-String element only fails
            // later, when it is read as a String.
            ItemHolder(MangaMapper.mapManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?,
                    p[4] as String?, p[5] as String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as
                    Boolean, p[11] as Long?, p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as
                    Number).toLong(), (p[17] as Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(),
                    p[21] as Long?, (p[22] as Number).toLong(), (p[23] as Number).toLong(), p[24] as String
            ), (p[25] as Number).toLong())
        }
        // Variants 1 and 2 have identical bodies and both return the mapManga result unwrapped.
        1 -> {
            if (p.size != 25) throw IllegalArgumentException("Expected 25 arguments")
            MangaMapper.mapManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?, p[4] as String?, p[5] as
                    String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as Boolean, p[11] as Long?,
                    p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as Number).toLong(), (p[17] as
                    Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(), p[21] as Long?, (p[22] as
                    Number).toLong(), (p[23] as Number).toLong(), p[24] as String)
        }
        2 -> {
            if (p.size != 25) throw IllegalArgumentException("Expected 25 arguments")
            MangaMapper.mapManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?, p[4] as String?, p[5] as
                    String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as Boolean, p[11] as Long?,
                    p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as Number).toLong(), (p[17] as
                    Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(), p[21] as Long?, (p[22] as
                    Number).toLong(), (p[23] as Number).toLong(), p[24] as String)
        }
        3 -> {
            if (p.size != 32) throw IllegalArgumentException("Expected 32 arguments")
            MangaMapper.mapLibraryManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?, p[4] as String?, p[5] as
                    String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as Boolean, p[11] as Long?,
                    p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as Number).toLong(), (p[17] as
                    Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(), p[21] as Long?, (p[22] as
                    Number).toLong(), (p[23] as Number).toLong(), p[24] as String, (p[25] as Number).toLong(), (p[26] as Number).toDouble(), (p[27]
                    as Number).toLong(), (p[28] as Number).toLong(), (p[29] as Number).toLong(), (p[30] as Number).toDouble(), (p[31] as
                    Number).toLong()
            )
        }
        // Variant 4 repeats the variant 3 call exactly, with the same 32-argument check.
        4 -> {
            if (p.size != 32) throw IllegalArgumentException("Expected 32 arguments")
            MangaMapper.mapLibraryManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?, p[4] as String?, p[5] as
                    String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as Boolean, p[11] as Long?,
                    p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as Number).toLong(), (p[17] as
                    Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(), p[21] as Long?, (p[22] as
                    Number).toLong(), (p[23] as Number).toLong(), p[24] as String, (p[25] as Number).toLong(), (p[26] as Number).toDouble(), (p[27]
                    as Number).toLong(), (p[28] as Number).toLong(), (p[29] as Number).toLong(), (p[30] as Number).toDouble(), (p[31] as
                    Number).toLong()
            )
        }
        else -> {
            // This branch handles variants 5 to 11 and any variant not listed above. It always
            // expects 25 arguments and calls mapManga.
            if (p.size != 25) throw IllegalArgumentException("Expected 25 arguments")
            MangaMapper.mapManga((p[0] as Number).toLong(), (p[1] as Number).toLong(), p[2] as String, p[3] as String?, p[4] as String?, p[5] as
                    String?, p[6] as List<String>?, p[7] as String, (p[8] as Number).toLong(), p[9] as String?, p[10] as Boolean, p[11] as Long?,
                    p[12] as Long?, p[13] as Boolean, (p[14] as Number).toLong(), (p[15] as Number).toLong(), (p[16] as Number).toLong(), (p[17] as
                    Number).toLong(), p[18] as UpdateStrategy, (p[19] as Number).toLong(), (p[20] as Number).toLong(), p[21] as Long?, (p[22] as
                    Number).toLong(), (p[23] as Number).toLong(), p[24] as String)
        }
    }
}

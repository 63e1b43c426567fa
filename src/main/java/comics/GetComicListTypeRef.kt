/*
 * Type token of type Any, used here to look up getComicList.
 */
package comics

import uy.kohesive.injekt.api.FullTypeReference

class GetComicListTypeRef : FullTypeReference<Any>()

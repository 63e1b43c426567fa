/*
 * Gives Injekt a full generic type reference for resolving PreviewReplyStore.
 */
package app.cover

import pb.PreviewReplyStore
import uy.kohesive.injekt.api.FullTypeReference

class PreviewReplyTypeReference : FullTypeReference<PreviewReplyStore>()

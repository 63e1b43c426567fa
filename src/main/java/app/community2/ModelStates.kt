package app.community2

import app.comments.CommunityScreenModel

/*
 * The state flows of the community screen models, for the actions that update them: each action
 * (a lambda of its model in the original build) is a class of its own here, outside the model,
 * where StateScreenModel's own mutableState can't be reached.
 */
internal val ThreadScreenModel.mutableState get() = stateFlow
internal val ThreadDetailModel.mutableState get() = stateFlow
internal val CommunityBoardListModel.mutableState get() = stateFlow
internal val CommunityReplyInboxScreenModel.mutableState get() = stateFlow
internal val CommunityScreenModel.mutableState get() = homeState
internal val BoardScreenModel.mutableState get() = stateFlow
internal val BoardModel.mutableState get() = stateFlow

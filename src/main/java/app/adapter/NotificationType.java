/*
 * Kinds of list change passed to applyChanges and notifyChanges, such as CHANGE and FILTER.
 */
package app.adapter;

public enum NotificationType {

  CHANGE,
  NO_MORE_LOAD,
  FILTER,
  UNDO,
  ADD_SUB_ITEM,
  REM_SUB_ITEM,
  MOVE,
  LINK,
  UNLINK,
  SELECTION,
  MERGE,
  SPLIT,
  EXPANDED,
  COLLAPSED
}

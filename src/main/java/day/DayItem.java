package day;

/** The day item that app.lazylist2.ValueCallbackAction hands to its callback. */
public interface DayItem {
}

/*
 * Mutable state owned by one ReaderMode: a localized context taken from the host's activity when
 * it is built, an empty page list, an insertion-ordered cache, and dialog slot and action fields
 * that stay null until assigned.
 */
package reader;

import android.content.Context;

import app.bridge.ComponentBase;

import dialog.DialogAction;
import dialog.DialogSlot;

import eu.kanade.tachiyomi.util.system.LocaleUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReaderState extends ComponentBase {

    public final ReaderMode host;

    public Context context2;
    public ArrayList pages;
    public LinkedHashMap cache;

    public DialogSlot dialogSlot;
    public DialogAction dialogAction;

    public ReaderState(ReaderMode host) {
        super(6, false);
        this.host = host;
        this.pages = new ArrayList();
        this.cache = new LinkedHashMap();
        this.context2 = LocaleUtils.localizedContext(host.activity);
    }
}

package app.xml.sanitize;

import filters.EntityFilter;
import filters.TextFilter;
import icons.AppIcons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class XmlSanitizers {

    public static final ComposedModifierFactory textSanitizer;
    public static final ComposedModifierFactory attributeSanitizer;

    // Builds every chain; only the text and attribute chains are kept in fields.
    static {
        List replacements = CollectionsKt.listOf(new Pair[]{new Pair("\u0000", ""), new Pair("\u000b", "&#11;"), new Pair("\f", "&#12;"), new Pair("\ufffe", ""), new Pair("\uffff", "")});
        List controlList = Alignment.controlChars;
        Updater[] sanitizers = {new DayItem(controlList), new DayItem(replacements), AppIcons.range(1, 8), AppIcons.range(14, 31), AppIcons.range(127, 132), AppIcons.range(134, 159), new TextFilter()};
        CollectionsKt.f(new ArrayList(), sanitizers);

        List xmlNames = Alignment.xmlNames;
        Updater[] sanitizers1 = {new DayItem(xmlNames)};
        CollectionsKt.f(new ArrayList(), sanitizers1);

        List textEntities = Alignment.textEntities;
        Updater[] sanitizers2 = {new DayItem(textEntities), AppIcons.range(1, 8), AppIcons.range(14, 31), AppIcons.range(127, 132), AppIcons.range(134, 159)};
        textSanitizer = new ComposedModifierFactory(sanitizers2);

        ArrayList attributeEntities = Alignment.attributeEntities;
        Updater[] sanitizers3 = {new DayItem(attributeEntities), new EntityFilter()};
        CollectionsKt.f(new ArrayList(), sanitizers3);

        ArrayList attributeFilters = Alignment.attributeFilters;
        Updater[] sanitizers4 = {new DayItem(attributeFilters), new EntityFilter()};
        attributeSanitizer = new ComposedModifierFactory(sanitizers4);

        ArrayList invalidChars = Alignment.invalidChars;
        Updater[] sanitizers5 = {new DayItem(invalidChars), new EntityFilter()};
        CollectionsKt.f(new ArrayList(), sanitizers5);
    }
}

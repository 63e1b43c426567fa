/*
 * Returns one of many fixed values, chosen by an integer kind given at construction, as a
 * no-argument Kotlin function. Several kinds yield Unit. Many yield a kotlinx.serialization list
 * serializer for a task, purchase, string or entry type. The rest build navigation objects, fixed
 * sets of singleton options, or fresh default state objects. Nothing is cached, so each invoke for
 * an allocating kind builds a new object.
 */
package app.payment;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.task.CoinInfo;
import app.task.DrawPrize;
import app.task.DrawPrizeInfo;
import app.task.NewsTask;
import app.task.ReadTaskDetail;
import app.task.ReadTaskItem;
import app.task.SignInInfo;
import app.task.TaskItem;
import app.task.WeekSigninItem;
import app.task.WelfareIndexData;

import app.navigation2.FlowHelpers;
import app.navigation2.NavigationGraph;
import app.navigation2.NavigationRoutes;
import app.navigation2.PurchaseNavigation;

import app.purchase.PurchaseData;
import app.purchase.PurchaseDetailData;
import app.purchase.PurchaseDetailRecord;
import app.purchase.PurchaseItem;

import app.strings.StringList;

import app.entries.Entry;
import app.entries.EntryList;

import app.options.Feature;
import app.options.FeatureAlpha;
import app.options.FeatureBeta;
import app.options.FeatureDelta;
import app.options.FeatureGamma;
import app.options.Setting;
import app.options.SettingAlpha;
import app.options.SettingBeta;
import app.options.SettingDelta;
import app.options.SettingEta;
import app.options.SettingEpsilon;
import app.options.SettingGamma;
import app.options.SettingIota;
import app.options.SettingKappa;
import app.options.SettingTheta;
import app.options.SettingZeta;
import app.options.Toggle;
import app.options.ToggleOff;
import app.options.ToggleOn;

import app.counter.Counter;

import placeholder.state.AnimationFlag;
import placeholder.state.ConfigBundle;
import placeholder.state.PlaceholderState;

import app.items.BaseItem;

public final class SerializerProvider implements Function0 {
    /**
     * Fixed for the life of the instance; it alone decides which branch every invoke takes.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 to 2 do no work and just return Unit.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Reading the Companion field first makes the JVM initialize that enclosing class.
                // The returned ArrayListSerializer then handles a list of the named element type,
                // here DrawPrize.
                DrawPrizeInfo.Companion companion = DrawPrizeInfo.Companion;
                return new ArrayListSerializer(DrawPrize.DrawPrizeSerializer.instance);
            case 4:
                ReadTaskItem.Companion companion2 = ReadTaskItem.Companion;
                return new ArrayListSerializer(ReadTaskDetail.ReadTaskDetailSerializer.INSTANCE);
            case 5:
                SignInInfo.Companion companion3 = SignInInfo.Companion;
                return new ArrayListSerializer(WeekSigninItem.WeekSigninItemSerializer.INSTANCE);
            case 6:
                WelfareIndexData.Companion companion4 = WelfareIndexData.Companion;
                return new ArrayListSerializer(NewsTask.NewsTaskSerializer.INSTANCE);
            // Kinds 7, 8 and 10 each build an equal serializer for lists of TaskItem, but as
            // separate instances.
            case 7:
                WelfareIndexData.Companion companion5 = WelfareIndexData.Companion;
                return new ArrayListSerializer(TaskItem.TaskItemSerializer.INSTANCE);
            case 8:
                WelfareIndexData.Companion companion6 = WelfareIndexData.Companion;
                return new ArrayListSerializer(TaskItem.TaskItemSerializer.INSTANCE);
            case 9:
                WelfareIndexData.Companion companion7 = WelfareIndexData.Companion;
                return new ArrayListSerializer(ReadTaskItem.ReadTaskItemSerializer.INSTANCE);
            case 10:
                WelfareIndexData.Companion companion8 = WelfareIndexData.Companion;
                return new ArrayListSerializer(TaskItem.TaskItemSerializer.INSTANCE);
            case 11:
                CoinInfo.Companion companion9 = CoinInfo.Companion;
                return new ArrayListSerializer(WeekSigninItem.WeekSigninItemSerializer.INSTANCE);
            case 12:
                // Kinds 12 to 14 hand off to navigation factory methods and return whatever those
                // build.
                return NavigationRoutes.createRoutes();
            case 13:
                return NavigationGraph.createGraph();
            case 14:
                return PurchaseNavigation.createNavigation();
            // Kinds 15 to 18 only touch FlowHelpers through its INSTANCE field, which loads that
            // class, and then return Unit.
            case 15:
                FlowHelpers helpers = FlowHelpers.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                FlowHelpers helpers2 = FlowHelpers.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                FlowHelpers helpers3 = FlowHelpers.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                FlowHelpers helpers4 = FlowHelpers.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 build list serializers for purchase items and for purchase
                // detail records.
                PurchaseData.Companion companion10 = PurchaseData.Companion;
                return new ArrayListSerializer(PurchaseItem.PurchaseItemSerializer.INSTANCE);
            case 20:
                PurchaseDetailData.PurchaseDetailDataCompanion companion11 = PurchaseDetailData.Companion;
                return new ArrayListSerializer(PurchaseDetailRecord.PurchaseDetailRecordSerializer.INSTANCE);
            case 21:
                StringList.Companion companion12 = StringList.Companion;
                // The element serializer here is the built-in string one, so this handles
                // List<String>.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 22:
                // Kind 22 handles lists of Entry.
                EntryList.Companion companion13 = EntryList.Companion;
                return new ArrayListSerializer(Entry.EntrySerializer.INSTANCE);
            case 23:
                // Kinds 23 to 25 return read-only sets of singleton objects: four features, ten
                // settings, or the two toggles. Each set keeps the order given here.
                return SetsKt.setOf(new Feature[]{FeatureAlpha.INSTANCE, FeatureBeta.INSTANCE, FeatureGamma.INSTANCE, FeatureDelta.INSTANCE});
            case 24:
                return SetsKt.setOf(new Setting[]{
                        SettingAlpha.INSTANCE,
                        SettingBeta.INSTANCE,
                        SettingGamma.INSTANCE,
                        SettingDelta.INSTANCE,
                        SettingEpsilon.INSTANCE,
                        SettingZeta.INSTANCE,
                        SettingEta.INSTANCE,
                        SettingTheta.INSTANCE,
                        SettingIota.INSTANCE,
                        SettingKappa.INSTANCE,
                });
            case 25:
                return SetsKt.setOf(new Toggle[]{ToggleOn.INSTANCE, ToggleOff.INSTANCE});
            case 26:
                // Kinds 26 to 28 build fresh state holders that start from the zero, null and
                // false values written here.
                return new Counter(0);
            case 27:
                return new ConfigBundle(null, new AnimationFlag(false));
            case 28:
                return new PlaceholderState();
            // Any kind outside 0 to 28, negative ones included, lands here and builds a default
            // item from the given constant.
            default:
                return BaseItem.createDefault(4194303);
        }
    }
}

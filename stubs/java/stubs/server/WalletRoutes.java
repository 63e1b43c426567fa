// Stand-in for the app's backend, written for tests and local runs: the wallet's recharge page
// (packages, ways to pay, balance, tips), the cashier page of an order (orders stay unpaid), and
// withdrawals (amounts, rate, tips; an application needs the withdrawal password and the coins),
// and the coin and phone lotteries (a draw spends the lottery's coins and picks the prize here; a
// claim credits only that draw's coin prize, once; a phone-credit prize credits nothing).
package stubs.server;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.arr;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.util.List;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Res;
import stubs.server.Store.User;

final class WalletRoutes {
    /** Withdrawal amounts: id, coins taken, yuan paid out. */
    static final Object[][] WITHDRAWALS = {{"w1", 1000, 1.0}, {"w2", 5000, 5.0}, {"w3", 10000, 10.0}};
    static final double RATE = 0.001;

    /** Lotteries: type -> coins a draw costs, draws a day, prizes {id, kind (1 coins, 2 phone credit), coins or yuan, weight}. */
    static final java.util.Map<String, Object[]> LOTTERIES = java.util.Map.of(
            "coin", new Object[] {10, 5, new int[][] {{1, 1, 5, 40}, {2, 1, 10, 25}, {3, 1, 15, 15}, {4, 1, 20, 10}, {5, 1, 30, 7}, {6, 1, 50, 3}}},
            "phone", new Object[] {10, 3, new int[][] {{1, 1, 5, 30}, {2, 1, 10, 25}, {3, 2, 5, 5}, {4, 1, 20, 15}, {5, 1, 30, 10}, {6, 2, 10, 3},
                    {7, 1, 50, 10}, {8, 2, 50, 2}}});

    /** A draw: its user, lottery, prize, day, and whether its prize was claimed. */
    static final class Draw {
        int id, prize, kind, value;
        long userId;
        String type;
        java.time.LocalDate day;
        boolean claimed;
    }

    static void register(StubServer s) {
        Store st = s.store;
        java.util.Map<Integer, Draw> draws = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.function.BiFunction<User, String, Long> drawsToday = (u, type) -> draws.values().stream()
                .filter(d -> d.userId == u.id && d.type.equals(type) && d.day.equals(Store.today())).count();
        s.route("GET", "lottery", r -> {
            User u = r.needUser();
            String type = r.q("type") == null ? "coin" : r.q("type");
            Object[] l = LOTTERIES.get(type);
            if (l == null) throw new ApiError(404, "没有这个抽奖");
            List<JsonElement> prizes = new java.util.ArrayList<>();
            for (int[] p : (int[][]) l[2]) prizes.add(obj("id", p[0], "type", p[1], "cion", p[1] == 1 ? p[2] : 0, "phone", p[1] == 2 ? p[2] + "元话费" : ""));
            return Res.ok(obj("row", obj("day_num", l[1], "done_num", drawsToday.apply(u, type), "mycion", u.coins, "cion", l[0]),
                    "list", arr(prizes), "text", arr(List.of(new com.google.gson.JsonPrimitive("每次抽奖消耗" + l[0] + "金币，每天" + l[1] + "次"),
                            new com.google.gson.JsonPrimitive("抽中的奖励需领取后到账")))));
        });
        s.route("POST", "lottery/draw", r -> {
            User u = r.needUser();
            String type = r.str("type") == null ? "coin" : r.str("type");
            Object[] l = LOTTERIES.get(type);
            if (l == null) throw new ApiError(404, "没有这个抽奖");
            synchronized (draws) {
                if (drawsToday.apply(u, type) >= (int) l[1]) throw new ApiError(400, "今日抽奖次数已用完");
                if (u.coins < (int) l[0]) throw new ApiError(400, "金币不足");
                int[][] prizes = (int[][]) l[2];
                int total = 0;
                for (int[] p : prizes) total += p[3];
                int pick = java.util.concurrent.ThreadLocalRandom.current().nextInt(total);
                int[] won = prizes[0];
                for (int[] p : prizes) { if (pick < p[3]) { won = p; break; } pick -= p[3]; }
                st.credit(u, -(int) l[0], "lottery", "抽奖消耗");
                Draw d = new Draw();
                d.id = draws.size() + 1; d.userId = u.id; d.type = type; d.prize = won[0]; d.kind = won[1]; d.value = won[2]; d.day = Store.today();
                draws.put(d.id, d);
                return Res.ok(obj("id", d.prize, "did", d.id, "coins", u.coins));
            }
        });
        s.route("POST", "lottery/draws/{did}/claim", r -> {
            User u = r.needUser();
            Draw d;
            try { d = draws.get(Integer.parseInt(r.p("did"))); } catch (NumberFormatException e) { d = null; }
            if (d == null || d.userId != u.id) throw new ApiError(404, "抽奖记录不存在");
            if (!String.valueOf(d.prize).equals(r.str("id"))) throw new ApiError(400, "奖品与抽奖记录不符");
            synchronized (d) {
                if (d.claimed) throw new ApiError(409, "奖励已领取");
                d.claimed = true;
            }
            if (d.kind == 1) st.credit(u, d.value, "lottery", "抽奖奖励");
            return Res.ok(obj("add", d.kind == 1 ? d.value : 0, "coins", u.coins));
        });
        s.route("GET", "payments/recharge", r -> {
            User u = r.needUser();
            return Res.ok(obj("packages", arr(st.packages.stream().filter(p -> (int) p[3] > 0)
                            .map(p -> (JsonElement) obj("id", p[0], "name", p[1], "price", p[2], "coins", p[3], "bonus", p[4])).toList()),
                    "availablePayTypes", obj("coin", arr(List.of(obj("type", "alipay", "name", "支付宝"), obj("type", "wechat", "name", "微信支付")))),
                    "currentCoins", u.coins, "currentTickets", 0,
                    "tips", arr(List.of(new com.google.gson.JsonPrimitive("订单支付完成后书币才会到账")))));
        });
        s.route("GET", "pay/{orderId}", r -> {
            Store.Order o = st.orders.get(r.p("orderId"));
            if (o == null) throw new ApiError(404, "订单不存在");
            String html = "<html><body><h3>订单 " + o.id + "</h3><p>¥" + String.format("%.2f", o.price / 100.0) + "，" + o.status + "</p></body></html>";
            return Res.bin(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        s.route("GET", "wallet/withdrawals/packages", r -> {
            User u = r.needUser();
            List<JsonElement> packages = new java.util.ArrayList<>();
            for (Object[] w : WITHDRAWALS) packages.add(obj("id", w[0], "coins", w[1], "amount", w[2], "name", w[1] + "金币"));
            return Res.ok(obj("goldCoins", u.coins, "exchangeRate", RATE, "packages", arr(packages),
                    "tips", arr(List.of(new com.google.gson.JsonPrimitive("提现需先设置提现密码"), new com.google.gson.JsonPrimitive("每次提现扣除对应金币")))));
        });
        s.route("POST", "wallet/withdrawals", r -> {
            User u = r.needUser();
            String id = r.str("packageId");
            Object[] w = null;
            for (Object[] x : WITHDRAWALS) if (x[0].equals(id)) w = x;
            if (w == null) throw new ApiError(400, "请选择提现金额");
            String password = r.str("password");
            if (password == null || password.isBlank()) throw new ApiError(400, "请输入提现密码");
            if (u.withdrawPassword == null) throw new ApiError(400, "请先设置提现密码");
            if (!u.withdrawPassword.equals(Store.hash(u.salt, password))) throw new ApiError(400, "提现密码错误");
            if (u.coins < (int) w[1]) throw new ApiError(400, "金币不足");
            st.credit(u, -(int) w[1], "withdraw", "提现 " + w[2] + "元");
            return Res.ok(obj("message", "提现申请已提交，等待审核", "coins", u.coins));
        });
    }

    private WalletRoutes() {
    }
}

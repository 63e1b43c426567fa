// Stand-in for the app's backend, written for tests and local runs: the wallet's recharge page
// (packages, ways to pay, balance, tips), the cashier page of an order (orders stay unpaid), and
// withdrawals (amounts, rate, tips; an application needs the withdrawal password and the coins).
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

    static void register(StubServer s) {
        Store st = s.store;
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

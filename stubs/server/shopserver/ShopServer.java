// Stand-in for the app's shop server, which can't be had here: a small working server that keeps
// its orders in memory and answers the addresses of MyUrl with {"code","message","data"}.
// Start it with: java -cp <gson jar> stubs/server/shopserver/ShopServer.java [port, 8088 by default]
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final HttpServer server;

    public ShopServer(int port) throws IOException {
        // number, order_state, refund_state, minutes since it was made, nav_id of its goods, goods
        seed("S1001", "0", "", 10, "15", 2);
        seed("S1002", "0", "", 120, "1", 4);
        seed("S1003", "1", "", 600, "1", 1);
        seed("S1004", "2", "", 1500, "1", 2);
        seed("S1005", "3", "", 2000, "15", 1);
        seed("S1006", "4", "10", 3000, "1", 1);
        seed("S1007", "5", "", 4000, "1", 1);
        seed("S1008", "-1", "", 5000, "1", 1);
        seed("S1009", "-2", "", 6000, "1", 1);
        seed("S1010", "1", "0", 700, "1", 1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/shop/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("shop server on 127.0.0.1:" + (args.length > 0 ? args[0] : "8088"));
    }

    public void stop() {
        server.stop(0);
    }

    private void seed(String number, String state, String refund, int minutesAgo, String navId, int goodsCount) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (int i = 1; i <= goodsCount; i++) {
            goods.add(map("goods_id", number + "-" + i, "nav_id", navId, "name", "商品" + i, "price", "10.00", "count", "1"));
        }
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
        Map<String, Object> order = map("order_number", number, "order_state", state, "refund_state", refund,
                "create_time", created, "name", "张三", "phone", "13800000000", "user_address", "幸福路1号",
                "price", goodsCount * 10 + ".00", "distribution_fee", "5.00", "remark", "尽快送达",
                "distribution_time", "15".equals(navId) ? "18:30" : "");
        order.put("goods_list", goods);
        orders.add(order);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/shop/".length());
        byte[] reply = new Gson().toJson(answer(path, form)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        String number = form.getOrDefault("order_number", "");
        String state = form.getOrDefault("order_state", "");
        Map<String, Object> order = null;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> each : orders) {
            if (each.get("order_number").equals(number)) {
                order = each;
            }
            if ((number.isEmpty() || each.get("order_number").equals(number))
                    && (state.isEmpty() || each.get("order_state").equals(state))) {
                found.add(each);
            }
        }
        if (path.equals("orderList")) {
            return map("code", "1", "message", "成功", "data", found);
        }
        if (order == null) {
            return map("code", "0", "message", "订单不存在");
        }
        switch (path) {
            case "phone":
                return map("code", "1", "message", "成功", "data", map("phone", "4008001234"));
            case "cancelOrder":
                return change(order, "-1", "0");
            case "sureRecv":
                return change(order, "4", "2", "3");
            case "deleteOrder":
                if (!Arrays.asList("5", "-1", "-2").contains(order.get("order_state"))) {
                    return map("code", "0", "message", "此订单不能删除");
                }
                orders.remove(order);
                return map("code", "1", "message", "删除成功");
            default:
                return map("code", "0", "message", "未知接口");
        }
    }

    /** Moves order to state when its state is one of from. */
    private Map<String, Object> change(Map<String, Object> order, String state, String... from) {
        if (!Arrays.asList(from).contains(order.get("order_state"))) {
            return map("code", "0", "message", "订单状态不允许此操作");
        }
        order.put("order_state", state);
        return map("code", "1", "message", "成功");
    }
}

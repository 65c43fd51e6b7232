package com.alvivel.farms.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (test code, not a defect): the app's backend /platform/api. Records
 * are kept in memory per resource under their own id field, with the list, get, create, update and
 * delete calls the app makes and its special paths (cplant/storage, storageinrecord/storagein,
 * storageoutrecord/storageout, cproduct/extend, the dictionaries).
 */
class Backend {

    private static final Map<String, String> ID_FIELDS = new HashMap<>();

    static {
        ID_FIELDS.put("cuser", "userId");
        ID_FIELDS.put("cfarm", "farmId");
        ID_FIELDS.put("cland", "landId");
        ID_FIELDS.put("cplant", "plantId");
        ID_FIELDS.put("cfarming", "farmingId");
        ID_FIELDS.put("inputinrecord", "inRecordId");
        ID_FIELDS.put("inputoutrecord", "outRecordId");
        ID_FIELDS.put("storageinrecord", "inRecordId");
        ID_FIELDS.put("storageoutrecord", "outRecordId");
        // the per-level lines of the stock in/out records (lStorageInoutRecord)
        ID_FIELDS.put("storageinoutrecord", "inoutRecordId");
        ID_FIELDS.put("cproduct", "productId");
        ID_FIELDS.put("productcomment", "commentId");
        ID_FIELDS.put("productqrcode", "qrId");
        ID_FIELDS.put("cadvice", "adviceId");
        ID_FIELDS.put("farmreslib", "resId");
    }

    private final Dictionaries dictionaries;
    private final Map<String, Table> tables = new HashMap<>();

    Backend(Dictionaries dictionaries) {
        this.dictionaries = dictionaries;
    }

    /**
     * One resource's records by id, in the order they were made.
     */
    private static class Table {
        final String idField;
        final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        int nextId = 1;

        Table(String idField) {
            this.idField = idField;
        }
    }

    private Table table(String resource) {
        Table table = tables.get(resource);
        if (table == null) {
            String idField = ID_FIELDS.get(resource);
            table = new Table(idField == null ? "id" : idField);
            tables.put(resource, table);
        }
        return table;
    }

    /**
     * path = the parts after /platform/api/; body = the request's record or null.
     */
    synchronized JsonObject handle(String method, String[] path, Map<String, String> query, JsonObject body) {
        String resource = path[0];
        if ("GET".equals(method) && dictionaries.has(resource)) {
            if (path.length == 3 && "spinner".equals(path[1])) {
                return answer("success", "", dictionaries.spinner(resource, path[2]));
            }
            if (path.length == 2) {
                JsonObject row = dictionaries.row(resource, path[1]);
                return row == null ? fail("记录不存在") : answer("success", "", row);
            }
        }
        if ("GET".equals(method) && path.length == 2 && "cplant".equals(resource) && "storage".equals(path[1])) {
            return stockPage(query);
        }
        if ("GET".equals(method) && path.length == 3 && "cproduct".equals(resource) && "extend".equals(path[1])) {
            return productExtend(path[2]);
        }
        if (path.length >= 2 && ("storageinrecord".equals(resource) && "storagein".equals(path[1])
                || "storageoutrecord".equals(resource) && "storageout".equals(path[1]))) {
            boolean in = "storageinrecord".equals(resource);
            if ("POST".equals(method) && path.length == 2) {
                return createStock(in, body);
            }
            if ("GET".equals(method) && path.length == 3) {
                return stockDetail(in, path[2]);
            }
        }
        Table table = table(resource);
        if ("GET".equals(method) && path.length == 1) {
            return answer("success", "", page(new ArrayList<>(table.rows.values()), query));
        }
        if ("GET".equals(method) && path.length == 2) {
            JsonObject row = table.rows.get(parseId(path[1]));
            if (row == null) {
                return fail("记录不存在");
            }
            row = row.deepCopy();
            if ("inputinrecord".equals(resource)) {
                // NongziInItemBean reads createTime as a long
                row.addProperty("createTime", number(row.get("createTime")).longValue());
            }
            return answer("success", "", row);
        }
        if ("POST".equals(method) && path.length == 1) {
            return create(resource, body);
        }
        if ("PUT".equals(method) && path.length == 2 && body != null) {
            body.addProperty(table.idField, parseId(path[1]));
        }
        if ("PUT".equals(method) && path.length <= 2) {
            return update(table, body);
        }
        if ("DELETE".equals(method) && path.length == 2) {
            return table.rows.remove(parseId(path[1])) == null ? fail("记录不存在") : answer("success", "删除成功", null);
        }
        return fail("不支持的请求: " + method + " /platform/api/" + String.join("/", path));
    }

    private JsonObject create(String resource, JsonObject body) {
        if (body == null) {
            return fail("缺少记录");
        }
        if ("cuser".equals(resource) && text(body.get("phoneNo")) != null) {
            for (JsonObject user : table("cuser").rows.values()) {
                if (text(body.get("phoneNo")).equals(text(user.get("phoneNo")))) {
                    // the callers (RegisterActivity, RecordYuangongActivity) show this msg only
                    // together with the status success
                    return answer("success", "该手机号已被注册", null);
                }
            }
        }
        int id = insert(resource, body);
        if ("cplant".equals(resource) && isBlank(body.get("plantBatch"))) {
            body.addProperty("plantBatch", batch("ZW", id));
        }
        if ("inputinrecord".equals(resource)) {
            if (isBlank(body.get("inputBatch"))) {
                body.addProperty("inputBatch", batch("NZ", id));
            }
            if (body.get("leftCount") == null) {
                body.add("leftCount", body.get("inCount"));
            }
        }
        if ("inputoutrecord".equals(resource)) {
            // the out-record lowers what is left of its batch
            for (JsonObject in : table("inputinrecord").rows.values()) {
                if (!isBlank(body.get("inputBatch")) && text(body.get("inputBatch")).equals(text(in.get("inputBatch")))) {
                    double left = number(in.get("leftCount")).doubleValue() - number(body.get("outCount")).doubleValue();
                    in.addProperty("leftCount", left);
                }
            }
        }
        if ("cproduct".equals(resource)) {
            // a product gets its trace code
            JsonObject qr = new JsonObject();
            qr.addProperty("productId", id);
            qr.add("productName", body.get("plantName"));
            qr.add("farmId", body.get("farmId"));
            qr.addProperty("qrCode", batch("SY", id));
            qr.addProperty("scanTimes", 0);
            qr.addProperty("browseTimes", 0);
            qr.addProperty("shareNum", 0);
            insert("productqrcode", qr);
        }
        return answer("success", "保存成功", new JsonPrimitive(id));
    }

    /**
     * Stores the record under a new id with createTime (epoch ms as text); returns the id.
     */
    private int insert(String resource, JsonObject record) {
        Table table = table(resource);
        int id = table.nextId++;
        record.addProperty(table.idField, id);
        record.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        table.rows.put(id, record);
        return id;
    }

    /**
     * PUT to the bare url or to url/{id}: the record that the body's id field (set from the path's
     * id) names takes the body's fields; its id and createTime stay.
     */
    private JsonObject update(Table table, JsonObject body) {
        if (body == null || number(body.get(table.idField)) == null) {
            return fail("缺少" + table.idField);
        }
        JsonObject row = table.rows.get(number(body.get(table.idField)).intValue());
        if (row == null) {
            return fail("记录不存在");
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals(table.idField) && !field.getKey().equals("createTime")) {
                row.add(field.getKey(), field.getValue());
            }
        }
        return answer("success", "修改成功", null);
    }

    /**
     * GET cplant/storage: the plantings, filtered and paged like a list, each with createTime as a
     * number and storageCount = its stock-in counts less its stock-out counts (by plantBatch).
     */
    private JsonObject stockPage(Map<String, String> query) {
        JsonObject page = page(new ArrayList<>(table("cplant").rows.values()), query);
        JsonArray rows = new JsonArray();
        for (JsonElement plant : page.getAsJsonArray("data")) {
            JsonObject row = plant.getAsJsonObject().deepCopy();
            row.addProperty("createTime", number(row.get("createTime")).longValue());
            row.addProperty("storageCount", storageCount(text(row.get("plantBatch"))));
            rows.add(row);
        }
        page.add("data", rows);
        return answer("success", "", page);
    }

    private double storageCount(String plantBatch) {
        double count = 0;
        if (plantBatch == null || plantBatch.isEmpty()) {
            return count;
        }
        for (JsonObject in : table("storageinrecord").rows.values()) {
            if (plantBatch.equals(text(in.get("plantBatch"))) && number(in.get("inCount")) != null) {
                count += number(in.get("inCount")).doubleValue();
            }
        }
        for (JsonObject out : table("storageoutrecord").rows.values()) {
            if (plantBatch.equals(text(out.get("plantBatch"))) && number(out.get("outCount")) != null) {
                count -= number(out.get("outCount")).doubleValue();
            }
        }
        return count;
    }

    /**
     * POST storageinrecord/storagein (StockInAddBean) or storageoutrecord/storageout
     * (StockOutAddBean): the header goes to storageinrecord/storageoutrecord, the lines
     * (lStorageInoutRecord) to storageinoutrecord, linked by the header's id and storageBatch (a
     * stock-in gets a new storageBatch; a stock-out keeps the one it names). currentLeftCount = the
     * planting's stock after this record.
     */
    private JsonObject createStock(boolean in, JsonObject body) {
        JsonObject header = body == null ? null : body.getAsJsonObject(in ? "storageInRecord" : "storageOutRecord");
        if (header == null) {
            return fail("缺少记录");
        }
        String resource = in ? "storageinrecord" : "storageoutrecord";
        String idField = table(resource).idField;
        int id = insert(resource, header);
        if (in) {
            header.addProperty("storageBatch", batch("RK", id));
        }
        header.addProperty("currentLeftCount", storageCount(text(header.get("plantBatch"))));
        JsonArray lines = body.getAsJsonArray("lStorageInoutRecord");
        if (lines != null) {
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                line.addProperty(idField, id);
                line.add("storageBatch", header.get("storageBatch"));
                if (line.get("isInOut") == null) {
                    line.addProperty("isInOut", in ? 0 : 1);
                }
                insert("storageinoutrecord", line);
            }
        }
        return answer("success", "保存成功", new JsonPrimitive(id));
    }

    /**
     * GET storageinrecord/storagein/{id} → {storageInRecord, lStorageInoutRecord}, the out side
     * likewise.
     */
    private JsonObject stockDetail(boolean in, String id) {
        String resource = in ? "storageinrecord" : "storageoutrecord";
        String idField = table(resource).idField;
        JsonObject header = table(resource).rows.get(parseId(id));
        if (header == null) {
            return fail("记录不存在");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject line : table("storageinoutrecord").rows.values()) {
            if (header.get(idField).equals(line.get(idField))) {
                lines.add(line);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add(in ? "storageInRecord" : "storageOutRecord", header);
        detail.add("lStorageInoutRecord", lines);
        return answer("success", "", detail);
    }

    /**
     * GET cproduct/extend/{id}: the product with its planting (cPlant, by plantId, else by
     * plantBatch) and its trace code (productQrCode).
     */
    private JsonObject productExtend(String id) {
        int productId = parseId(id);
        JsonObject product = table("cproduct").rows.get(productId);
        if (product == null) {
            return fail("记录不存在");
        }
        JsonObject extend = product.deepCopy();
        Number plantId = number(product.get("plantId"));
        boolean byId = plantId != null && plantId.intValue() != 0;
        String plantBatch = isBlank(product.get("plantBatch")) ? null : text(product.get("plantBatch"));
        for (JsonObject plant : table("cplant").rows.values()) {
            if (byId ? plantId.intValue() == number(plant.get("plantId")).intValue()
                    : plantBatch != null && plantBatch.equals(text(plant.get("plantBatch")))) {
                extend.add("cPlant", plant);
            }
        }
        for (JsonObject qr : table("productqrcode").rows.values()) {
            if (number(qr.get("productId")) != null && number(qr.get("productId")).intValue() == productId) {
                extend.add("productQrCode", qr);
            }
        }
        return answer("success", "", extend);
    }

    /**
     * The list page: the filter_{EQ|LIKE}{S|L}_{column} keys, fieldName/compositorType sorting,
     * currentPageNum/rowsOfPage paging (without rowsOfPage: every row on one page).
     */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> query) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, query)) {
                matching.add(row);
            }
        }
        JsonArray compositors = new JsonArray();
        String fieldName = query.get("fieldName");
        if (fieldName != null && !fieldName.isEmpty()) {
            final String field = camel(fieldName);
            Comparator<JsonObject> order = (a, b) -> compare(a.get(field), b.get(field));
            boolean desc = "DESC".equalsIgnoreCase(query.get("compositorType"));
            if (desc) {
                // the sort is stable: ties stay newest first
                Collections.reverse(matching);
                order = order.reversed();
            }
            matching.sort(order);
            JsonObject compositor = new JsonObject();
            compositor.addProperty("fieldName", fieldName);
            compositor.addProperty("compositorType", desc ? "DESC" : "ASC");
            compositors.add(compositor);
        }
        int total = matching.size();
        int pageNum = Math.max(1, intParam(query, "currentPageNum", 1));
        int rowsOfPage = intParam(query, "rowsOfPage", 0);
        if (rowsOfPage <= 0) {
            rowsOfPage = Math.max(total, 1);
        }
        int offset = (pageNum - 1) * rowsOfPage;
        JsonArray data = new JsonArray();
        for (int i = offset; i < total && i < offset + rowsOfPage; i++) {
            data.add(matching.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRowCount", total);
        page.addProperty("totalPageCount", (total + rowsOfPage - 1) / rowsOfPage);
        page.addProperty("currentPageNum", pageNum);
        page.addProperty("rowsOfPage", rowsOfPage);
        page.addProperty("offset", offset);
        page.add("compositors", compositors);
        page.add("data", data);
        return page;
    }

    /**
     * filter_EQS_x: equal as text; filter_EQL_x: equal as numbers; filter_LIKES_x / filter_LIKEL_x:
     * the value contains the text. x is the snake_case column of the camelCase field.
     */
    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> param : query.entrySet()) {
            String[] key = param.getKey().split("_", 3);
            if (key.length < 3 || !"filter".equals(key[0])) {
                continue;
            }
            String value = text(row.get(camel(key[2])));
            String wanted = param.getValue();
            boolean match;
            if ("EQS".equals(key[1])) {
                match = wanted.equals(value);
            } else if ("EQL".equals(key[1])) {
                Double a = toDouble(value);
                Double b = toDouble(wanted);
                match = a != null && a.equals(b);
            } else if ("LIKES".equals(key[1]) || "LIKEL".equals(key[1])) {
                match = value != null && value.contains(wanted);
            } else {
                continue;
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = text(a);
        String y = text(b);
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        Double dx = toDouble(x);
        Double dy = toDouble(y);
        return dx != null && dy != null ? dx.compareTo(dy) : x.compareTo(y);
    }

    private static JsonObject answer(String status, String msg, JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (datas != null) {
            answer.add("datas", datas);
        }
        return answer;
    }

    static JsonObject fail(String msg) {
        return answer("error", msg, null);
    }

    /**
     * prefix + yyyyMMdd + the id in 4 digits, e.g. ZW201912170003.
     */
    private static String batch(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
    }

    static String camel(String snake) {
        StringBuilder camel = new StringBuilder();
        boolean upper = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                upper = camel.length() > 0;
            } else {
                camel.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return camel.toString();
    }

    private static String text(JsonElement element) {
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    private static boolean isBlank(JsonElement element) {
        return text(element) == null || text(element).trim().isEmpty();
    }

    private static Number number(JsonElement element) {
        return toDouble(text(element));
    }

    private static Double toDouble(String text) {
        try {
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseId(String id) {
        Double value = toDouble(id);
        return value == null ? -1 : value.intValue();
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        Double value = toDouble(query.get(name));
        return value == null ? fallback : value.intValue();
    }
}

package com.alvivel.farms.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in server (test code, not a defect): Qiniu's storage as the app's Qiniu SDK
 * uses it. It issues upload tokens (access key, HMAC-SHA1 sign, URL-safe base64 put policy with
 * scope and deadline) and checks them, takes the form upload (POST / multipart: token, key, file,
 * crc32) and the chunked upload of large files (/mkblk, /bput, /mkfile), answers {"hash","key"}
 * with Qiniu's etag as the hash, and serves the stored files at GET /res/{key}. Files live in
 * memory.
 */
class QiniuStorage {

    private static final String ACCESS_KEY = "stand-in";
    private static final String BUCKET = "farms";
    private static final int BLOCK = 4 * 1024 * 1024;
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");

    private final SecureRandom random = new SecureRandom();
    private final byte[] secretKey = new byte[32];
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> mimeTypes = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();

    QiniuStorage() {
        random.nextBytes(secretKey);
    }

    /**
     * A token for the bucket, valid for an hour.
     */
    String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encodedPolicy = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encodedPolicy) + ":" + encodedPolicy;
    }

    /**
     * Null when the token lets one store under key (null = any key), else Qiniu's error reply.
     */
    private StandInServer.Reply checkToken(String token, String key) {
        if (token == null || token.isEmpty()) {
            return error(401, "token not specified");
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0])
                || !MessageDigest.isEqual(sign(parts[2]).getBytes(StandardCharsets.UTF_8), parts[1].getBytes(StandardCharsets.UTF_8))) {
            return error(401, "bad token");
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (!policy.has("deadline") || !policy.has("scope")) {
            return error(401, "bad token");
        }
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return error(401, "expired token");
        }
        String scope = policy.get("scope").getAsString();
        int colon = scope.indexOf(':');
        if (colon >= 0 && !scope.substring(colon + 1).equals(key)) {
            return error(403, "key doesn't match with scope");
        }
        return null;
    }

    /**
     * POST / multipart/form-data: token, key (else the hash is the key), file, crc32 (checked when
     * sent); x: fields are taken and not used.
     */
    StandInServer.Reply formUpload(String contentType, byte[] body) {
        Matcher boundary = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !boundary.find()) {
            return error(400, "invalid multipart format");
        }
        Map<String, byte[]> parts = multipart(body, boundary.group(1));
        byte[] file = parts.get("file");
        if (file == null) {
            return error(400, "file is not specified in multipart");
        }
        String key = parts.containsKey("key") ? text(parts.get("key")) : null;
        StandInServer.Reply denied = checkToken(parts.containsKey("token") ? text(parts.get("token")) : null, key);
        if (denied != null) {
            return denied;
        }
        if (parts.containsKey("crc32") && Long.parseLong(text(parts.get("crc32")).trim()) != crc32(file)) {
            return error(406, "crc32 not match");
        }
        return store(key, file, null);
    }

    /**
     * POST /mkblk/{blockSize}, body = the block's first chunk.
     */
    StandInServer.Reply makeBlock(String path, String authorization, byte[] chunk, String host) {
        StandInServer.Reply denied = checkToken(upToken(authorization), null);
        if (denied != null) {
            return denied;
        }
        if (chunk.length > Long.parseLong(path.split("/")[2])) {
            return error(400, "chunk larger than block");
        }
        byte[] ctxBytes = new byte[16];
        random.nextBytes(ctxBytes);
        String ctx = base64(ctxBytes);
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        block.write(chunk, 0, chunk.length);
        blocks.put(ctx, block);
        return chunkReply(ctx, block.size(), chunk, host);
    }

    /**
     * POST /bput/{ctx}/{offset in the block}, body = the next chunk.
     */
    StandInServer.Reply putChunk(String path, String authorization, byte[] chunk, String host) {
        StandInServer.Reply denied = checkToken(upToken(authorization), null);
        if (denied != null) {
            return denied;
        }
        String[] parts = path.split("/");
        ByteArrayOutputStream block = parts.length == 4 ? blocks.get(parts[2]) : null;
        if (block == null || block.size() != Long.parseLong(parts[3])) {
            return error(701, "invalid ctx or offset");
        }
        block.write(chunk, 0, chunk.length);
        return chunkReply(parts[2], block.size(), chunk, host);
    }

    /**
     * POST /mkfile/{size}[/key/{b64}][/mimeType/{b64}][/fname/{b64}][/x:.../{b64}], body = the
     * blocks' ctx, comma-separated.
     */
    StandInServer.Reply makeFile(String path, String authorization, byte[] body) {
        String[] parts = path.split("/");
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 3; i + 1 < parts.length; i += 2) {
            params.put(parts[i], new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8));
        }
        StandInServer.Reply denied = checkToken(upToken(authorization), params.get("key"));
        if (denied != null) {
            return denied;
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        String[] contexts = text(body).split(",");
        for (String ctx : contexts) {
            ByteArrayOutputStream block = blocks.get(ctx.trim());
            if (block == null) {
                return error(701, "invalid ctx");
            }
            byte[] bytes = block.toByteArray();
            file.write(bytes, 0, bytes.length);
        }
        if (file.size() != Long.parseLong(parts[2])) {
            return error(400, "file size does not match");
        }
        for (String ctx : contexts) {
            blocks.remove(ctx.trim());
        }
        return store(params.get("key"), file.toByteArray(), params.get("mimeType"));
    }

    /**
     * GET /res/{key}: the stored file. A query (such as Qiniu's ?vframe/... processing) is not
     * applied: the file comes back as stored.
     */
    StandInServer.Reply get(String key) {
        byte[] file = files.get(key);
        if (file == null) {
            return error(404, "Document not found");
        }
        String type = URLConnection.guessContentTypeFromName(key);
        if (type == null) {
            type = key.toLowerCase().endsWith(".mp4") ? "video/mp4" : mimeTypes.get(key);
        }
        return new StandInServer.Reply(200, type, file);
    }

    private StandInServer.Reply store(String key, byte[] file, String mimeType) {
        String hash = etag(file);
        if (key == null) {
            key = hash;
        }
        files.put(key, file);
        mimeTypes.put(key, mimeType == null || mimeType.isEmpty() ? "application/octet-stream" : mimeType);
        JsonObject stored = new JsonObject();
        stored.addProperty("hash", hash);
        stored.addProperty("key", key);
        return qiniuReply(200, stored);
    }

    private StandInServer.Reply chunkReply(String ctx, int offset, byte[] chunk, String host) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ctx", ctx);
        reply.addProperty("checksum", base64(digest(chunk)));
        reply.addProperty("crc32", crc32(chunk));
        reply.addProperty("offset", offset);
        reply.addProperty("host", host);
        reply.addProperty("expired_at", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        return qiniuReply(200, reply);
    }

    private StandInServer.Reply error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return qiniuReply(code, error);
    }

    /**
     * Qiniu's answers carry a request id (X-Reqid), which the SDK takes as a sign of a real answer.
     */
    private StandInServer.Reply qiniuReply(int code, JsonObject json) {
        StandInServer.Reply reply = StandInServer.Reply.json(code, json);
        byte[] id = new byte[8];
        random.nextBytes(id);
        reply.headers.put("X-Reqid", base64(id));
        return reply;
    }

    /**
     * The parts of a multipart/form-data body by name.
     */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String upToken(String authorization) {
        return authorization != null && authorization.startsWith("UpToken ") ? authorization.substring(8).trim() : null;
    }

    private static String text(byte[] part) {
        return new String(part, StandardCharsets.UTF_8);
    }

    /**
     * Qiniu's etag: 0x16 + SHA-1 of the data up to 4 MB; beyond that 0x96 + SHA-1 of the 4 MB
     * blocks' SHA-1s; URL-safe base64.
     */
    static String etag(byte[] data) {
        byte[] sha1;
        byte prefix;
        if (data.length <= BLOCK) {
            prefix = 0x16;
            sha1 = digest(data);
        } else {
            prefix = (byte) 0x96;
            ByteArrayOutputStream blockHashes = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += BLOCK) {
                byte[] hash = digest(Arrays.copyOfRange(data, i, Math.min(i + BLOCK, data.length)));
                blockHashes.write(hash, 0, hash.length);
            }
            sha1 = digest(blockHashes.toByteArray());
        }
        byte[] etag = new byte[sha1.length + 1];
        etag[0] = prefix;
        System.arraycopy(sha1, 0, etag, 1, sha1.length);
        return base64(etag);
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}

/*
 * Builds a shared login token and the HTTP clients for the chat service. The first constructor
 * call that finds the static token empty builds it: it encrypts a fixed prefix, a dash and the
 * current millisecond time with AES-GCM under a key derived by PBKDF2, and stores the URL-safe
 * Base64 result. Later instances reuse that token. After construction, initClients must run before
 * httpClient, streamClient or dataManager is used, since all three stay null until then. Endpoint
 * URLs are fixed fields.
 */
package unnamed;

import android.text.TextUtils;

import com.p2p.db.PSOUDataManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ChatApiClient extends BaseRepository {
    public static String token = "";
    public PSOUDataManager dataManager;
    public ChatHttpClient httpClient;
    public final String playUrl = "https://api.chat-service.example/chat/play";
    public final String searchUrl = "https://api.chat-service.example/chat/search";
    public final String feedUrl = "https://api.chat-service.example/chat/feed";
    public final String getInsUrl = "https://api.chat-service.example/chat/get_ins";
    public final String streamCardUrl = "https://api.chat-service.example/chat/stream_ins_story_card";
    public final String doUrl = "https://api.chat-service.example/chat/do";
    public final String authUrl = "https://api.chat-service.example/account/google/auth";
    public final String translateUrl = "https://api.chat-service.example/chat/fanyi_v1";
    public ChatHttpClient streamClient;

    public ChatApiClient() {
        if (TextUtils.isEmpty(token)) {
            String prefix = CryptoUtil.decode(new int[][]{{107, 110, 116, 111}, {125, 108, 125, 122}, {12, 19, 17, 19}, {24, 3, 30, 22},
                    {22, 11, 9, 59}}, 19).concat("-");
            // The timestamp is appended in decimal, so each token built in a different millisecond
            // has a different plain text.
            String plainText = new StringBuilder(prefix).append(String.valueOf(System.currentTimeMillis())).toString();
            char[] password = CryptoUtil.decode(new int[][]{{112, 107, 108, 106}, {127, 109, 101, 57}, {19, 17, 19, 23}, {3, 30, 22, 3},
                    {11, 12, 59, 59}}, 18).toCharArray();
            String encoded;
            try {
                // The salt and IV are fresh random bytes for each token, and both are packed into
                // the output so the receiving side can rebuild the key and IV.
                byte[] salt = new byte[16];
                SecureRandom random = CryptoUtil.secureRandom;
                random.nextBytes(salt);
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                // 1000 PBKDF2 iterations with a 256-bit output give an AES-256 key.
                PBEKeySpec keySpec = new PBEKeySpec(password, salt, 1000, 256);
                SecretKeySpec key;
                try {
                    SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                    key = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), "AES");
                } finally {
                    // Clearing in finally wipes the spec's copy of the password even when key
                    // derivation throws.
                    keySpec.clearPassword();
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                // The one-byte associated data equals the version byte written first in the
                // buffer, and decryption must supply the same bytes or the tag check fails.
                cipher.updateAAD(new byte[]{1});
                // The buffer holds 29 bytes more than the ciphertext: 1 version, 16 salt and 12
                // IV. For example, a 30-byte plain text gives 46 bytes of ciphertext with its
                // 16-byte tag, and a 75-byte buffer.
                byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
                // layout: version byte, 16-byte salt, 12-byte IV, ciphertext with tag
                ByteBuffer buffer = ByteBuffer.allocate(cipherText.length + 29).put((byte) 1).put(salt).put(iv).put(cipherText);
                // The URL alphabet uses - and _ and drops '=' padding, so 75 bytes become exactly
                // 100 characters.
                encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(buffer.array());
            } catch (GeneralSecurityException e) {
                // Any JCA failure escapes as an unchecked exception from the constructor, and
                // token stays empty, so the next construction tries again.
                throw new IllegalStateException("encrypt failed", e);
            }
            token = encoded;
        }
    }

    // builds the streaming client (no read timeout) and the default client
    public final int initClients() {
        // Each client gets its own ClientInterceptor holding this object; both share 30-second
        // connect and write timeouts, and the method always returns 0.
        TimeUnit unit = TimeUnit.SECONDS;
        ChatHttpClient.HttpClientBuilder streamBuilder = new ChatHttpClient.HttpClientBuilder();
        streamBuilder.connectTimeout = TimeoutUtil.toMillis(30L, unit);
        streamBuilder.readTimeout = TimeoutUtil.toMillis(0L, unit);
        streamBuilder.writeTimeout = TimeoutUtil.toMillis(30L, unit);
        streamBuilder.interceptors.add(new ClientInterceptor(this));
        this.streamClient = new ChatHttpClient(streamBuilder);
        ChatHttpClient.HttpClientBuilder builder = new ChatHttpClient.HttpClientBuilder();
        builder.connectTimeout = TimeoutUtil.toMillis(30L, unit);
        builder.readTimeout = TimeoutUtil.toMillis(10L, unit);
        builder.writeTimeout = TimeoutUtil.toMillis(30L, unit);
        builder.interceptors.add(new ClientInterceptor(this));
        this.httpClient = new ChatHttpClient(builder);
        // dataManager is copied from AppHolder after setup runs, so it reflects whatever AppHolder
        // holds at that moment.
        ClientSetup.setup();
        this.dataManager = AppHolder.dataManager;
        return 0;
    }
}

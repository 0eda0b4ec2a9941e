/*
 * A holder whose kind field selects how its untyped payload is used, serving as a remote call, a
 * connection callback, a value provider and a helper for several unrelated tasks. accept
 * dispatches on kind to write a callback binder and a request into a Parcel and transact with one
 * of several remote services. Other methods cast payload to the type they need: a deque of scope
 * ids, an AppContext with stored event preferences, a CodedWriter for message fields, or request
 * info for server IP ranking. Each method must be called on a holder built with the matching
 * payload, or the cast fails.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class ServiceCallHolder implements ConnectionCallback, RemoteOperation, ValueProvider {
    public final int kind;
    public Object payload;

    /**
     * Only kind 7 gets a payload here: an ArrayDeque with initial capacity 16 that currentScope,
     * expectScope and checkNoOpenScope use as a scope stack. Every other kind starts with a null
     * payload.
     */
    public ServiceCallHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                payload = new ArrayDeque(16);
                break;
        }
    }

    /**
     * Kind 5 wraps a CodedWriter and links the writer back to this holder, so that
     * writeMessageField can hand this holder on to the schema.
     */
    public ServiceCallHolder(CodedWriter writer) {
        kind = 5;
        payload = writer;
        writer.wrapper = this;
    }

    /**
     * The source argument is not kept; only the parcelable and the kind are stored.
     */
    public ServiceCallHolder(CallSource source, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.payload = parcelable;
    }

    public ServiceCallHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // Validates the public key set against the parameters before keeping a copy of it.
    public ServiceCallHolder(KeyParameters params, byte[][] publicKey) {
        kind = 0;
        int size = 0;
        if (params == null) {
            Errors.throwNullPointer("params == null");
            throw null;
        }
        // Every row is checked for null before any size check, so a null row is reported even when
        // the row count is also wrong.
        while (size < publicKey.length) {
            if (publicKey[size] == null) {
                Errors.throwNullPointer("publicKey byte array == null");
                throw null;
            }
            size++;
        }
        // The row count must equal params.keyCount and each row length must equal
        // params.keyLength; for example, keyCount 2 and keyLength 3 need exactly two rows of three
        // bytes each.
        if (publicKey.length != params.keyCount) {
            Errors.throwIllegalArgumentMessage("wrong publicKey size");
            throw null;
        }
        int size2 = publicKey.length;
        for (int i = 0; i < size2; i++) {
            if (publicKey[i].length != params.keyLength) {
                Errors.throwIllegalArgumentMessage("wrong publicKey format");
                throw null;
            }
        }
        payload = ByteMatrix.deepCopy(publicKey);
    }

    /**
     * Builds a kind 1 holder whose payload is one byte blob made of fields in a fixed order. The
     * fields are a version byte of 1, two bytes from prefix, an 8-byte timestamp, two random
     * bytes, the type and level bytes, a copy of the seed, two flag bytes, two more random bytes,
     * one zero byte, an empty part and four random bytes.
     */
    public static ServiceCallHolder assembleKey(String prefix, long timestamp, KeyBlobInfo keyBlobInfo, short flags, KeyContext context) throws UnsupportedEncodingException {
        byte[] version = new byte[]{1};
        byte[] seedLen = new byte[2];
        // Only the low 8 bits of each char are kept, and prefix needs at least two characters or
        // charAt throws.
        seedLen[0] = (byte) (prefix.charAt(0) & 255);
        seedLen[1] = (byte) (prefix.charAt(1) & 255);
        // little-endian timestamp
        byte[] orderTs = new byte[8];
        // The low byte comes first; for example, a timestamp of 0x0102 gives orderTs[0]=0x02,
        // orderTs[1]=0x01 and zeros in the other six bytes.
        orderTs[0] = (byte) ((int) timestamp);
        orderTs[1] = (byte) ((int) (timestamp >> 8));
        orderTs[2] = (byte) ((int) (timestamp >> 16));
        orderTs[3] = (byte) ((int) (timestamp >> 24));
        orderTs[4] = (byte) ((int) (timestamp >> 32));
        orderTs[5] = (byte) ((int) (timestamp >> 40));
        orderTs[6] = (byte) ((int) (timestamp >> 48));
        orderTs[7] = (byte) ((int) (timestamp >> 56));
        byte[] random1 = new byte[2];
        RandomSource.get().nextBytes(random1);
        // validate runs before type, level and seed are read from keyBlobInfo.
        keyBlobInfo.validate();
        byte[] type = new byte[1];
        type[0] = keyBlobInfo.type;
        byte[] level = new byte[1];
        level[0] = keyBlobInfo.level;
        byte[] seed = (byte[]) keyBlobInfo.seed.clone();
        byte[] flag = new byte[2];
        // flags is split low byte first, so 0x0102 becomes 0x02 followed by 0x01.
        flag[0] = (byte) flags;
        flag[1] = (byte) (flags >> 8);
        byte[] random2 = new byte[2];
        RandomSource.get().nextBytes(random2);
        byte[] additional = new byte[0];
        // versionedAddition is a single zero byte and originalOrder is a copy of the empty array,
        // so together they add one byte.
        byte[] versionedAddition = new byte[1];
        byte[] originalOrder = (byte[]) additional.clone();
        byte[] salt = new byte[4];
        RandomSource.get().nextBytes(salt);
        byte[][] parts = new byte[][]{version, seedLen, orderTs, random1, type, level, seed, flag, random2, versionedAddition, originalOrder, salt};
        // The total is 24 bytes plus the seed length; for example, a 16-byte seed gives 40 bytes.
        int len = 0;
        for (byte[] p : parts) {
            len += p.length;
        }
        byte[] result = null;
        int pos = 0;
        for (byte[] p : parts) {
            // The first part creates the result through copyOf, which pads it to the full length;
            // each later part is copied in at the running offset.
            if (result == null) {
                result = Arrays.copyOf(p, len);
                pos = p.length;
            } else {
                System.arraycopy(p, 0, result, pos, p.length);
                pos += p.length;
            }
        }
        return new ServiceCallHolder(result, 1);
    }

    /**
     * o is the API client and o2 is the completion source that the callback reports to. Each
     * branch wraps the completion in a callback, writes the callback and the payload into a Parcel
     * and transacts with a fixed code: 2 for identity, 9 and 1 for the two credential calls, 27
     * for the remote service, 6 for account and 12 for block store. Any kind not listed falls to
     * the block store branch, so the payload there must be a RetrieveBytesRequest.
     */
    @Override
    public void accept(Object o, Object o2) {
        switch (this.kind) {
            case 4:
                CompletionSource identityCompletion = (CompletionSource) o2;
                IdentityRequest identityRequest = (IdentityRequest) this.payload;
                ServiceClient identityClient = (IdentityApiClient) o;
                IdentityCallback identityCallback = new IdentityCallback(0, identityRequest, identityCompletion);
                IdentityService identityService = (IdentityServiceProxy) identityClient.getService();
                identityClient.getContext();
                CallMetadata identityMetadata = ParcelReader.defaultMetadata();
                String requestId = identityRequest.requestId;
                Parcel identityData = identityService.obtainParcel();
                int identityMarker = IdentityParcels.initMarker;
                identityData.writeStrongBinder(identityCallback);
                // The identity call writes the callback binder, then the request id string, then
                // default metadata.
                identityData.writeString(requestId);
                IdentityParcels.writeParcelable(identityData, identityMetadata);
                identityService.transactVoid(2, identityData);
                return;
            case 6:
                ServiceClient credentialClient = (CredentialApiClient) o;
                CompletionSource credentialCompletion = (CompletionSource) o2;
                CredentialRequestData credentialRequestData = (CredentialRequestData) this.payload;
                CredentialCallback credentialCallback = new CredentialCallback(0, credentialCompletion);
                CredentialService credentialService = (CredentialService) credentialClient.getService();
                credentialClient.getContext();
                CallMetadata credentialMetadata = Closeables.defaultMetadata();
                CredentialServiceProxy credentialProxy = (CredentialServiceProxy) credentialService;
                credentialProxy.getClass();
                Parcel credentialData = Parcel.obtain();
                // The credential calls write the interface token themselves, then the callback,
                // the request and default metadata, in that order.
                credentialData.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                CredentialParcels.writeStrongInterface(credentialData, credentialCallback);
                CredentialParcels.writeParcelable(credentialData, credentialRequestData);
                CredentialParcels.writeParcelable(credentialData, credentialMetadata);
                credentialProxy.transact(9, credentialData);
                return;
            case 8:
                ServiceClient getCredentialClient = (CredentialApiClient) o;
                CompletionSource getCredentialCompletion = (CompletionSource) o2;
                GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.payload;
                // Kind 8 differs from kind 6 only in callback mode 2, the GetCredentialRequest
                // payload and transaction code 1.
                CredentialCallback getCredentialCallback = new CredentialCallback(2, getCredentialCompletion);
                CredentialService getCredentialService = (CredentialService) getCredentialClient.getService();
                getCredentialClient.getContext();
                CallMetadata getCredentialMetadata = Closeables.defaultMetadata();
                CredentialServiceProxy getCredentialProxy = (CredentialServiceProxy) getCredentialService;
                getCredentialProxy.getClass();
                Parcel getCredentialData = Parcel.obtain();
                getCredentialData.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                CredentialParcels.writeStrongInterface(getCredentialData, getCredentialCallback);
                CredentialParcels.writeParcelable(getCredentialData, getCredentialRequest);
                CredentialParcels.writeParcelable(getCredentialData, getCredentialMetadata);
                getCredentialProxy.transact(1, getCredentialData);
                return;
            case 9:
                CompletionSource remoteCompletion = (CompletionSource) o2;
                RemoteService remoteService = (RemoteServiceProxy) ((RemoteApiClient) o).getService();
                // Kind 9 writes only the callback; the RemoteRequest payload travels inside the
                // callback rather than as a separate parcelable.
                RemoteCallback remoteCallback = new RemoteCallback((RemoteRequest) this.payload, remoteCompletion);
                Parcel remoteData = remoteService.obtainParcel();
                RemoteParcels.writeStrongInterface(remoteData, remoteCallback);
                remoteService.transactVoid(27, remoteData);
                return;
            case 13:
                Account account = (Account) this.payload;
                ServiceClient accountClient = (AccountApiClient) o;
                CompletionSource accountCompletion = (CompletionSource) o2;
                AccountService accountService = (AccountServiceProxy) accountClient.getService();
                AccountCallback accountCallback = new AccountCallback(0, accountCompletion);
                Parcel accountData = accountService.obtainParcel();
                // The account call writes the callback first, then the Account payload.
                AccountParcels.writeStrongInterface(accountData, accountCallback);
                AccountParcels.writeParcelable(accountData, account);
                accountService.transactVoid(6, accountData);
                return;
            default:
                ServiceClient blockstoreClient = (BlockstoreApiClient) o;
                CompletionSource blockstoreCompletion = (CompletionSource) o2;
                IInterface blockstoreCallback = new BlockstoreCallback(0, blockstoreCompletion);
                BlockstoreService blockstoreService = (BlockstoreServiceProxy) blockstoreClient.getService();
                RetrieveBytesRequest retrieveBytesRequest = (RetrieveBytesRequest) this.payload;
                // Block store obtains a parcel that already has the interface token, then
                // transacts with the call that also reads an exception from the reply.
                Parcel blockstoreData = blockstoreService.obtainAndWriteInterfaceToken();
                int blockstoreMarker = BlockstoreParcels.initMarker;
                blockstoreData.writeStrongBinder(blockstoreCallback.asBinder());
                BlockstoreParcels.writeParcelable(blockstoreData, retrieveBytesRequest);
                blockstoreService.transactAndReadExceptionReturnVoid(12, blockstoreData);
                return;
        }
    }

    /**
     * Both connection callbacks forward to a ConnectionDelegate payload; the Bundle passed to
     * onConnected is dropped.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionDelegate) payload).onConnectionSuspended(cause);
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((ConnectionDelegate) payload).onConnected();
    }

    /**
     * Ranking runs only for lists with more than one address, since a single address has nothing
     * to rank against. The IPv4 and IPv6 lists each go to their own ServerRankTask on the request
     * executor, with callback holders of kinds 10 and 3 built on this holder.
     */
    public void rankServerIps(ServerIpList serverIpList) {
        RequestInfo requestInfo = (RequestInfo) payload;

        if (serverIpList.ips != null && serverIpList.ips.length > 1) {
            Log2.info("start ranking server ips: " + Arrays.toString(serverIpList.ips) + ", ports: " + Arrays.toString(serverIpList.ports));
            try {
                // If building or submitting the task throws, the exception is dropped and the IPv6
                // list is still tried.
                requestInfo.executor.execute(new ServerRankTask(requestInfo.settings, serverIpList.ips, serverIpList.ports,
                        new CallbackHolder(this, 10), 1, false));
            } catch (Exception ignored) {
            }

        }
        if (serverIpList.ipv6s != null && serverIpList.ipv6s.length > 1
                && requestInfo.networkInfo.ipStackType(requestInfo.context) == 3) {
            Log2.info("start ranking server ipv6s: " + Arrays.toString(serverIpList.ipv6s) + ", ports: " + Arrays.toString(serverIpList.ipv6Ports));
            try {
                requestInfo.executor.execute(new ServerRankTask(requestInfo.settings, serverIpList.ipv6s, serverIpList.ipv6Ports,
                        new MultiTypeHolder(this, 3), 1, false));
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Throws while any scope is still open, reporting the stack size and the id at the top of the
     * stack.
     */
    public void checkNoOpenScope() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.payload;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + currentScope());
        }
    }

    /**
     * True once a last event time above zero has been stored, for instance after recordPageView
     * saved a non-empty URI.
     */
    public boolean hasPendingUpdate() {
        AppContext appContext = (AppContext) this.payload;
        StoredPreferences preferences = appContext.preferences;
        AppContext.checkInitialized(preferences);
        return preferences.lastEventTime.get() > 0;
    }

    /**
     * True only when an event time is stored and more than the configured refresh interval has
     * passed since it; with a 30-minute interval, an event 31 minutes ago gives true and one 29
     * minutes ago gives false.
     */
    public boolean shouldRefreshSession() {
        AppContext appContext = (AppContext) this.payload;
        if (hasPendingUpdate()) {
            appContext.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            StoredPreferences preferences = appContext.preferences;
            AppContext.checkInitialized(preferences);
            if (currentTimeMillis - preferences.lastEventTime.get() > appContext.config.getLong(null, FlagsHolder.refreshInterval)) {
                return true;
            }
        }
        return false;
    }

    public long currentScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.payload;
        // The top of the deque is the current scope; an empty deque reports 0.
        return arrayDeque.isEmpty() ? 0L : ((Long) arrayDeque.peek()).longValue();
    }

    /**
     * Returns quietly when the current scope equals expected or is any value other than -1 or -2;
     * for example, expecting 5 while the top is 7 passes, but a top of -1 throws.
     */
    public void expectScope(long expected) throws IOException {
        long currentScope = currentScope();
        if (currentScope != expected) {
            // only the string scopes -1 and -2 are rejected
            if (currentScope != -1L) {
                if (currentScope != -2L) {
                    return;
                }
                currentScope = -2L;
            }
            throw new IOException("expected non-string scope or scope " + expected + " but found " + currentScope);
        }
    }

    /**
     * Each call builds a new LazyValue over an adapter of the request's source provider.
     */
    @Override
    public Object get() {
        ChatHttpRequest holder = (ChatHttpRequest) this.payload;
        ProviderAdapter adapter = new ProviderAdapter((ValueProvider) holder.source);
        return new LazyValue(adapter);
    }

    // Length-delimited field: tag, size, then the message body.
    public void writeMessageField(int number, Object obj, MessageCodec schema) throws IOException {
        CodedWriter writer = (CodedWriter) this.payload;
        SerializableMessage message = (SerializableMessage) obj;
        writer.writeTag(number, 2);
        // The size is computed from the schema and written before the body, so a reader knows
        // where the field ends.
        writer.writeVarint(message.serializedSize(schema));
        // This holder, not the raw writer, is passed on, so nested fields are written back through
        // these methods.
        schema.writeTo(message, this);
    }

    /**
     * Must run on the started worker thread, and does nothing when the context is disabled. The
     * extras become query parameters on a URI whose path is url, so path /home with extras a=1
     * gives /home?a=1. That string and the current time are stored as the last event, while an
     * empty Bundle stores nothing and leaves the time unchanged.
     */
    public void recordPageView(Bundle extras, String url) {
        AppContext appContext = (AppContext) this.payload;
        WorkerThread worker = appContext.worker;
        StoredPreferences preferences = appContext.preferences;
        AppContext.checkStarted(worker);
        worker.checkOnThread();
        if (!appContext.isDisabled()) {
            String string;
            if (extras.isEmpty()) {
                string = null;
            } else {
                Uri.Builder builder = new Uri.Builder();
                builder.path(url);
                for (String key : extras.keySet()) {
                    // Values are read with getString, so values that are not strings come back
                    // null.
                    builder.appendQueryParameter(key, extras.getString(key));
                }
                string = builder.build().toString();
            }
            if (!TextUtils.isEmpty(string)) {
                AppContext.checkInitialized(preferences);
                preferences.lastEventUri.set(string);
                LongPreference lastEventTime = preferences.lastEventTime;
                appContext.clock.getClass();
                lastEventTime.set(System.currentTimeMillis());
            }
        }
    }
}

/*
 * Bundles many unrelated helper roles into one class whose two untyped slots, primary and
 * secondary, hold different objects depending on the constructor used and the kind number. Each
 * method casts those slots to the types its own role needs. The keyed lock pool, the streaming
 * instruction buffer, the barcode row decoder and the linked node queue each use the slots as
 * their own private state. Callers must call only the methods that match how the instance was
 * built, because a mismatched cast fails at run time. Some roles also share static state, such as
 * the settings cache and the cross-process file lock created in the companion.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.IInterface
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.View
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.valrinix.ui.ActivityPChatPlay
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.EnumMap
import java.util.Formatter
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements all the listed interfaces at once. Which overrides are meaningful depends on what the
 * constructor put in the slots, and overrides that return fixed values, such as getSize, isEmpty
 * or shouldCache, ignore both slots.
 */
class PChatHelper : CachePolicy, SizeProvider, AnchorViewProvider, BitmapMemoryCache, DataCallback, ValueListener,
    ResourceSaver, HttpCallback, RemoteCallHandler, FlowSource {

    /**
     * Only toString, accept and the first constructor branch on this value; every other method
     * relies solely on what the slots contain.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped role state, as is secondary below; each method casts it to the type it expects, so a
     * helper built for one role throws ClassCastException if used for another.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Kind 10 prepares the keyed lock map and the lock pool that releaseLock uses; every other
     * kind gets the four counters and the string buffer that decodeRowBarcode resets and reuses on
     * each call.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = HashMap<Any?, Any?>()
                secondary = LockPool(1)
            }

            else -> {
                primary = IntArray(4)
                secondary = StringBuilder()
            }
        }
    }

    /**
     * Leaves both slots null; the caller must fill primary and secondary before calling any method
     * that reads them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds two remote service proxies from one gateway configuration: primary holds the
     * BugTrackMessageService proxy and secondary holds the DataReportService proxy.
     */
    constructor(context: Context, gateway: String) {
        kind = 0
        primary = null
        secondary = null
        val config = com.alipay.android.phone.mrpc.core.ab()
        config.a(gateway)
        val factory = com.alipay.android.phone.mrpc.core.h(context)
        primary = factory.a(BugTrackMessageService::class.java, config) as BugTrackMessageService
        secondary = factory.a(DataReportService::class.java, config) as DataReportService
    }

    /**
     * General constructor for roles whose slots are set directly, such as the cross-process lock
     * (channel, lock) and the per-document helpers in findDocumentByName (context, uri).
     */
    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Prepares the streaming role: primary is the text buffer that feedInstructions appends to and
     * trims, and secondary is the source whose runner executes the extracted instructions.
     */
    constructor(source: InstructionSource) {
        kind = 20
        secondary = source
        primary = StringBuilder()
    }

    /**
     * Keeps a StateSnapshot built from the given one in primary, alongside a fresh ChangeTracker
     * in secondary.
     */
    constructor(snapshot: StateSnapshot) {
        kind = 15
        val copy = StateSnapshot(snapshot)
        secondary = ChangeTracker()
        primary = copy
    }

    /**
     * Allocates one codeword slot per row in the inclusive range, so minRow 3 and maxRow 7 give
     * five slots; toIndex maps a row number onto this array.
     */
    constructor(bounds: RowBounds) {
        kind = 9
        primary = RowBounds(bounds)
        secondary = arrayOfNulls<BarcodeCodeword>(bounds.maxRow - bounds.minRow + 1)
    }

    // Note the order: the second argument goes to secondary, the third to primary.
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        secondary = second
        primary = first
    }

    override fun getPriority(zf: EncodeOptions): Int = 2

    override fun getSize(): Int = 2

    /**
     * Only kinds 9 and 23 have a custom text form; every other kind falls back to the default
     * object string.
     */
    override fun toString(): String = when (kind) {
        9 -> Formatter().use { formatter: Formatter ->
            val entries = secondary as Array<BarcodeCodeword?>
            // The row counter starts at 0 over the array, so the printed numbers are array
            // indexes, not row numbers offset by minRow; an empty slot prints as a blank entry.
            var row = 0
            for (entry in entries) {
                if (entry == null) {
                    formatter.format("%3d:    |   %n", row)
                    row++
                } else {
                    formatter.format("%3d: %3d|%3d%n", row, entry.rowNumber, entry.value)
                    row++
                }
            }
            formatter.toString()
        }

        // Formats primary and secondary as the envelope and body of a letter; both must be strings
        // or the casts fail.
        23 -> CommonUtil.concat("<Letter envelop=", primary as String, " body=", secondary as String, ">")
        else -> super.toString()
    }

    /**
     * Both size queries delegate to the SizeSpec held in secondary.
     */
    override fun getMinSize(): Int = (secondary as SizeSpec).minSize

    override fun getPreferredSize(): Int = (secondary as SizeSpec).preferredSize

    override fun isEmpty(): Boolean = false

    /**
     * Only positive dimensions overwrite the stored target, so a value of 0 or less keeps the
     * earlier one. For example, size (0, 480) on a target of (320, 240) gives (320, 480), and that
     * pair is then passed to the listener in secondary.
     */
    override fun updateSize(o: Any?) {
        val size = o as SizeValue
        val target = primary as SizeTarget
        if (size.width > 0) {
            target.targetWidth = size.width
        }
        if (size.height > 0) {
            target.targetHeight = size.height
        }
        (secondary as ValueListener).updateSize(intArrayOf(target.targetWidth, target.targetHeight))
    }

    /**
     * Lists the children of the tree URI in secondary, then queries each child's display name. It
     * returns a helper holding the context and the child URI for the first exact match, or null
     * when nothing matches or the listing query fails.
     */
    fun findDocumentByName(s: String): PChatHelper? {
        val context = primary as Context
        val contentResolver = context.contentResolver
        val treeUri = secondary as Uri
        val buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(
            treeUri,
            DocumentsContract.getDocumentId(treeUri)
        )
        var cursor: Cursor? = null
        val arrayList = ArrayList<Uri>()
        try {
            // Only the document id column is requested. A null cursor makes the !! throw, which
            // the catch logs like any other failure, leaving the list empty.
            cursor = contentResolver.query(buildChildDocumentsUriUsingTree, arrayOf("document_id"), null, null, null)
            while (cursor!!.moveToNext()) {
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))
            }
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            if (cursor != null) {
                // Runtime exceptions from closing are rethrown while checked ones are dropped, so
                // a checked closing error never discards the list already built.
                try {
                    CommonUtil.closeQuietly(cursor)
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }
        val uris = arrayList.toTypedArray()
        // Each child is wrapped as a kind 21 helper with the same context, so its context and URI
        // can be read back from the slots the same way as the parent's.
        val documents = Array(uris.size) { PChatHelper(context, uris[it], 21, false) }
        for (helper in documents) {
            val documentContext = helper.primary as Context
            val documentUri = helper.secondary as Uri
            val contentResolver2 = documentContext.contentResolver
            var nameCursor: Cursor? = null
            var string: String? = null
            try {
                nameCursor = contentResolver2.query(documentUri, arrayOf("_display_name"), null, null, null)
                // A missing row or a null name leaves string null, which never equals the non-null
                // search name, so such children are skipped.
                if (nameCursor!!.moveToFirst() && !nameCursor.isNull(0)) {
                    string = nameCursor.getString(0)
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                if (nameCursor != null) {
                    try {
                        CommonUtil.closeQuietly(nameCursor)
                    } catch (e: RuntimeException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
            }
            // The comparison is exact and case-sensitive; when names are duplicated, the first
            // child in cursor order wins.
            if (s == string) {
                return helper
            }
        }
        return null
    }

    override fun getAnchorView(): View? = null

    /**
     * Releases the file lock before closing its channel; both come from tryAcquireLock, which
     * stores the channel in primary and the lock in secondary. An IOException is only logged, so
     * the caller cannot tell whether the release succeeded.
     */
    fun closeLock() {
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Undoes one acquisition of a per-key lock. The count of interested threads drops by one, and
     * the entry leaves the map when the count reaches zero. The map is updated under this object's
     * monitor, but the key's lock is unlocked only after leaving that block.
     */
    fun releaseLock(safeKey: String) {
        val keyLock = synchronized(this) {
            val locks = primary as HashMap<Any?, Any?>
            val found = locks[safeKey] as KeyLock?
            CheckUtil.checkNotNull(found, "Argument must not be null")
            val held = found!!
            val interested = held.interestedThreads
            // A count below 1 means there were more releases than acquisitions for this key; this
            // is reported rather than letting the count go negative.
            if (interested < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                            ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = interested - 1
            if (held.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as KeyLock
                // Guards against the map having held a different lock for this key than the one
                // just counted down.
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held +
                                ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                // The freed lock returns to the pool under the pool queue's own monitor, which is
                // taken while this object's monitor is still held.
                val lockPool = secondary as LockPool
                synchronized(lockPool.pool) {
                    // Keep at most 10 released locks for reuse.
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
            held
        }
        // Unlocking happens after the bookkeeping block has finished, even when the entry was
        // handed to the pool for reuse.
        keyLock.lock.unlock()
    }

    /**
     * Reports a failure only when the generator is still loading this same LoadData; because of
     * the identity check, callbacks from a superseded load are ignored.
     */
    override fun onFailure(e: Exception) {
        val generator = secondary as SourceFetchGenerator
        val loadData = primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.callback.onFailure(generator.originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Applies the same staleness check as onFailure. Cacheable non-null data is stored on the
     * generator, and the callback task is rescheduled with runReason 2 on the unlimited or source
     * executor. Any other result goes straight to onSuccess together with the source key.
     */
    override fun onResult(p: Any?) {
        val generator = secondary as SourceFetchGenerator
        val loadData = primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val strategy = generator.helper.cacheStrategy
            if (p != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.cachedData = p
                val task = generator.callback
                task.runReason = 2
                val va = task.engineJob
                (if (va.useUnlimited) va.unlimitedExecutor else va.sourceExecutor).execute(task)
                return
            }
            val fetcher = loadData.fetcher
            generator.callback.onSuccess(loadData.sourceKey, p, fetcher, fetcher.dataSource, generator.originalKey)
        }
    }

    /**
     * Forwards the event to the handler in primary; the source must be an EventSourceImpl or the
     * cast fails.
     */
    fun dispatchEvent(xd: EventSource, cs: EventPayload, d: EventResult) {
        (primary as EventHandler).handle(xd as EventSourceImpl, cs, d)
    }

    override fun shouldCache(drawable: Drawable): Boolean = true

    /**
     * Accumulates streamed text and sends each complete tagged instruction, tags included, to the
     * runner's executor. Text that cannot start or belong to an instruction is dropped with a
     * warning, so the buffer keeps only an unfinished instruction or a possible start of one.
     */
    fun feedInstructions(s: String?) {
        if (TextUtils.isEmpty(s)) {
            return
        }

        AppLog.tagged("PCHAT_SSE").debug("StreamInstructionParser::feed: %s", s)

        // 追加到缓冲区
        (primary as StringBuilder).append(s)

        // 查找完整的指令 <pchat_ins>...</pchat_ins> 并执行
        while (true) {
            // Both indexes are searched from the beginning on every pass, because the buffer is
            // replaced after each extraction or discard.
            val remaining = (primary as StringBuilder).toString()
            val startIdx = remaining.indexOf("<pchat_ins>")
            val endIdx = remaining.indexOf("</pchat_ins>")

            // 没有完整的结束标签，检查是否是待匹配的开头
            if (endIdx < 0) {
                // 只保留可能是指令开头的部分
                if (startIdx >= 0) {
                    // Text before the start tag is logged and discarded. When the tag already
                    // begins the buffer, nothing changes and the method waits for more input.
                    if (startIdx > 0) {
                        AppLog.tagged("PCHAT_SSE").warn("StreamInstructionParser::discard prefix: %s", remaining.substring(0, startIdx))
                        primary = StringBuilder(remaining.substring(startIdx))
                    }
                } else {
                    // 没有开始标签，检查是否是开始标签的前缀
                    val safePrefix = "<pchat_ins>"
                    // True when the whole buffer could still grow into a start tag, for example
                    // "<pch". An empty buffer also passes, so it is kept as it is.
                    val possibleContinuation = safePrefix.startsWith(remaining)
                    if (!possibleContinuation) {
                        AppLog.tagged("PCHAT_SSE").warn("StreamInstructionParser::discard non-instruction content: %s", remaining)
                        primary = StringBuilder()
                    }
                }
                return
            }

            // 有开始标签但结束标签在前面？丢弃到能匹配的位置
            if (startIdx < 0 || startIdx > endIdx) {
                AppLog.tagged("PCHAT_SSE").warn("StreamInstructionParser::unexpected end tag without start, buf: %s", remaining)
                primary = StringBuilder(remaining.substring(endIdx + "</pchat_ins>".length))
                continue
            }

            // 提取完整指令内容
            val instruction = remaining.substring(startIdx, endIdx + "</pchat_ins>".length)

            // For "xx<pchat_ins>a</pchat_ins>yy" the start is 2 and the end is 14, so the
            // instruction spans characters 2 to 26, and the "xx" before it is dropped without a
            // warning. The leftover "yy" is cleared on the next pass because it cannot begin a
            // tag.
            val parser = secondary as InstructionSource
            val runner = parser.runner as InstructionRunner
            // A stopped runner still removes the instruction from the buffer; the instruction is
            // simply not submitted.
            if (!runner.stopped) {
                runner.executor.submit(InstructionTask(runner, instruction))
            }

            // 剩下的缓冲区
            val after = remaining.substring(endIdx + "</pchat_ins>".length)
            primary = StringBuilder(after)
        }
    }

    /**
     * Uses the string in primary as the id when it is present; a null or empty string falls back
     * to this object's own hashCode.
     */
    override fun getId(): Int {
        val b = primary as String?
        if (TextUtils.isEmpty(b)) {
            return hashCode()
        }
        return b!!.hashCode()
    }

    /**
     * Works on the duplicate returned by the wrapper in primary: it sets the entry under the key
     * held in secondary and marks that key true in the duplicate's extras map.
     */
    override fun applyEntry(n: ConfigEntry): CallbackWrapper {
        val iv = (primary as CallbackWrapper).duplicate()
        val key = secondary as String
        iv.setEntry(key, n)
        (iv.extras as HashMap<Any?, Any?>).put(key, true)
        return iv
    }

    /**
     * Tears down the action mode in order: the client callback is told first, then any pending
     * popup show is cancelled, the mode view fades to transparent, and the delegate forgets the
     * mode and requests fresh insets.
     */
    fun finishActionMode(p: CompatActionMode) {
        val b = primary as CallbackWrapper
        (b.callback as ActionMode.Callback).onDestroyActionMode(b.wrapMode(p))
        val delegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            val cVar = delegate.fadeAnim
            // Cancelling the earlier fade before starting this one keeps two animations from
            // driving the same view's alpha.
            cVar?.cancel()
            val j = ViewCompatHelper.animate(delegate.actionModeView)
            j.alpha(0.0f)
            delegate.fadeAnim = j
            j.setListener(FadeAnimatorListener(delegate.actionModeView, null, false))
        }
        delegate.actionMode = null
        delegate.subDecor.requestApplyInsets()
    }

    /**
     * Requests insets first, then passes the client callback a wrapped menu. Wrappers are cached
     * in the wrapper's extras map, keyed by the platform menu, so repeated prepare calls for the
     * same menu reuse one MenuWrapper.
     */
    fun prepareActionMode(p: CompatActionMode, menu: Menu): Boolean {
        (secondary as CompatDelegate).subDecor.requestApplyInsets()
        val wrapper = primary as CallbackWrapper
        val convert = wrapper.callback as ActionMode.Callback
        val fm = wrapper.wrapMode(p)
        val menus = wrapper.extras as LinearMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }
        return convert.onPrepareActionMode(fm, wrappedMenu)
    }

    /**
     * Pops the head of the singly linked queue whose head is primary and tail is secondary. Taking
     * the last node also clears the tail, so both ends become null together. An empty queue
     * returns null immediately instead of waiting.
     */
    @Synchronized
    fun removeFirstNode(): QueueNode? {
        val first = primary as QueueNode?
        if (first != null) {
            primary = first.next
            if (primary == null) {
                secondary = null
            }
        }
        return first
    }

    /**
     * A result code of 0 posts the typeface to the callback through the executor; any other code
     * posts a failure carrying that code.
     */
    fun onTypefaceResult(yh: TypefaceResult) {
        val executor = secondary as CallbackExecutor
        val pair = primary as FontCallback
        val resultCode = yh.resultCode
        if (resultCode == 0) {
            executor.execute(TypefaceRunnable(5, pair, yh.typeface))
            return
        }
        executor.execute(FailureRunnable(pair, resultCode))
    }

    override fun isReusable(bitmap: Bitmap): Boolean = true

    @Throws(BarcodeNotFoundException::class)
    fun decodeRowBarcode(rowNumber: Int, row: BitRow, startRange: IntArray): DecodeResult {
        val sb = secondary as StringBuilder
        // The buffer and counters live in the slots and are reset here, so one helper can decode
        // many rows in turn but not two at the same time.
        sb.setLength(0)
        val counters = primary as IntArray
        counters[0] = 0
        counters[1] = 0
        counters[2] = 0
        counters[3] = 0
        val end = row.size
        var rowOffset = startRange[1]
        var lgPatternFound = 0
        var x = 0
        while (x < 5 && rowOffset < end) {
            // decodeDigit returns a pattern index; the index modulo 10 is the digit, and 48 is the
            // character code of '0', so index 13 appends '3'.
            val bestMatch = UpcEanDecoding.decodeDigit(row, counters, rowOffset, UpcEanDecoding.digitPatterns)
            sb.append((bestMatch % 10 + 48).toChar())
            for (counter in counters) {
                // Moves past the bars and spaces just measured for this digit.
                rowOffset += counter
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 4 - x, so the first digit owns the highest of the five bits.
                // High-index matches at positions 0 and 2 give 16 + 4 = 20.
                lgPatternFound = lgPatternFound or (1 shl (4 - x))
            }
            if (x != 4) {
                // Between digits, skips to the next bar and then to its end, passing the
                // separator. After the fifth digit, rowOffset stays at that digit's end, which
                // becomes the right end point.
                rowOffset = row.nextUnsetBit(row.nextSetBit(rowOffset))
            }
            x++
        }
        // Fewer than five digits means the row ended before all of them were read.
        if (sb.length != 5) {
            throw BarcodeNotFoundException.create()
        }
        for (d in 0 until 10) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[d]) {
                val digits = sb.toString()
                val length = digits.length
                // Digits at positions 3 and 1 are summed and tripled, then positions 4, 2 and 0
                // are added, and that total times 3 must end in d. For "52495": (9 + 2) * 3 = 33,
                // plus 5 + 4 + 5 gives 47, and 47 * 3 = 141, so d must be 1, which matches the
                // bitmask 20.
                var sum = 0
                var i = length - 2
                while (i >= 0) {
                    sum += digits[i] - '0'
                    i -= 2
                }
                sum *= 3
                i = length - 1
                while (i >= 0) {
                    sum += digits[i] - '0'
                    i -= 2
                }
                if (sum * 3 % 10 != d) {
                    throw BarcodeNotFoundException.create()
                }
                val resultString = sb.toString()
                var enumMap: EnumMap<ResultMetaKey, Any>? = null
                if (resultString.length == 5) {
                    val first = resultString[0]
                    var price: String? = null
                    var special = false
                    val currency: String
                    // The first digit selects a currency prefix. Codes starting with 9 get no
                    // prefix, and three fixed codes among them receive special prices.
                    if (first == '0') {
                        currency = "\u00a3"
                    } else if (first == '5') {
                        currency = "\$"
                    } else {
                        currency = ""
                        if (first == '9') {
                            when (resultString) {
                                "90000" -> {
                                    special = true
                                    price = null
                                }

                                "99990" -> {
                                    special = true
                                    price = "Used"
                                }

                                "99991" -> {
                                    special = true
                                    price = "0.00"
                                }
                            }
                        }
                    }
                    // The last four digits are an amount in hundredths: with a first digit of 5,
                    // "52495" becomes 2495 and prints as "$24.95". A remainder below 10 is
                    // zero-padded, so 105 prints as "1.05".
                    if (!special) {
                        val rawAmount = Integer.parseInt(resultString.substring(1))
                        val units = (rawAmount / 100).toString()
                        val hundredths = rawAmount % 100
                        val fraction = if (hundredths < 10) "0$hundredths" else hundredths.toString()
                        price = StringBuilder(currency).append(units).append('.').append(fraction).toString()
                    }
                    // Only "90000" leaves price null, so that code gets no metadata.
                    if (price != null) {
                        enumMap = EnumMap<ResultMetaKey, Any>(ResultMetaKey::class.java)
                        enumMap[ResultMetaKey.SUGGESTED_PRICE] = price
                    }
                }

                // The left point is the middle of the start range and the right point is the end
                // of the last digit, both on this row.
                val points = arrayOf(
                    PointMark((startRange[0] + startRange[1]) / 2.0f, rowNumber.toFloat()),
                    PointMark(rowOffset.toFloat(), rowNumber.toFloat())
                )
                val data = BarcodeKind.UPC_EAN_EXTENSION
                val result = DecodeResult(resultString, null, points, data)
                if (enumMap != null) {
                    result.putAllMetadata(enumMap)
                }
                return result
            }
        }
        // Reached when the parity bitmask matches no check digit.
        throw BarcodeNotFoundException.create()
    }

    /**
     * Passes values through a LimitedCollector bound to the scope in secondary. An abort raised by
     * that same wrapper just ends collection normally, while aborts owned by any other collector
     * are rethrown so that outer collectors still receive their own.
     */
    override suspend fun collect(collector: ValueCollector) {
        val source = primary as ContextBoundSource
        val limited = LimitedCollector(secondary as CollectScope, collector)
        try {
            source.collect(limited)
        } catch (e: AbortCollectException) {
            if (e.owner !== limited) {
                throw e
            }
        }
    }

    /**
     * Parses the JSON string kept in secondary on every call. A null or empty string, or a parse
     * failure (which is logged), yields null.
     */
    fun getCachedJson(): JSONObject? {
        val json = secondary as String?
        if (TextUtils.isEmpty(json)) {
            return null
        }
        try {
            return JSONObject(json!!)
        } catch (exception: Exception) {
            PayLog.logError(exception)
            return null
        }
    }

    /**
     * Adds a node at the tail, or makes it both head and tail when the queue is empty, then wakes
     * every thread waiting on this object's monitor. A head present without a tail breaks the
     * queue's invariant and is rejected.
     */
    @Synchronized
    fun appendNode(newNode: QueueNode?) {
        val tail = secondary as QueueNode?
        if (tail != null) {
            tail.next = newNode
            secondary = newNode
        } else {
            if (primary as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = newNode
            primary = newNode
        }
        (this as Object).notifyAll()
    }

    /**
     * Looks up the setting named by secondary through a process-wide cache. The cache is created
     * on first use, with a content observer registered, and is cleared when flagged invalid. The
     * version object captured under the lock stops a query that started before an invalidation
     * from storing a stale answer.
     */
    fun getSettingValue(): Any? {
        val holder = primary as ContextBoundSource
        val key = secondary as String
        val contentResolver = (holder.context as Context).contentResolver
        val cls = SettingsCache::class.java
        var version: Any? = null
        synchronized(cls) {
            if (SettingsCache.stringCache == null) {
                SettingsCache.invalidated.set(false)
                SettingsCache.stringCache = HashMap(16, 1.0f)
                SettingsCache.cacheVersion = Object()
                contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, SettingsObserver(null, 0))
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.stringCache.clear()
                SettingsCache.booleanCache.clear()
                SettingsCache.intCache.clear()
                SettingsCache.longCache.clear()
                SettingsCache.floatCache.clear()
                SettingsCache.cacheVersion = Object()
            }
            version = SettingsCache.cacheVersion
            // A cached null also counts as a hit, so a setting known to be absent is not queried
            // again until the next invalidation.
            if (SettingsCache.stringCache.containsKey(key)) {
                return SettingsCache.stringCache.get(key) as String?
            }
            val prefixCount = SettingsCache.prefixes.size
        }
        // The provider is queried outside the lock, with the key as the only selection argument; a
        // null cursor returns null without caching anything.
        val query: Cursor? = contentResolver.query(SettingsCache.CONTENT_URI, null, null, arrayOf(key), null)
        if (query != null) {
            var value: String? = null
            try {
                if (query.moveToFirst()) {
                    value = query.getString(1)
                } else {
                    // No row means the setting is absent; that null is cached only if no
                    // invalidation happened in the meantime.
                    synchronized(cls) {
                        if (version === SettingsCache.cacheVersion) {
                            SettingsCache.stringCache.put(key, null)
                        }
                    }
                    return null
                }
            } finally {
                query.close()
            }

            if (value != null && value.equals(null)) {
                value = null
            }
            synchronized(cls) {
                if (version === SettingsCache.cacheVersion) {
                    SettingsCache.stringCache.put(key, value)
                }
            }
            if (value != null) {
                return value
            }
        }
        return null
    }

    /**
     * Returns the codeword stored for row i, or else the nearest filled slot within four rows,
     * checking the slot before and then the slot after at each distance. For index 5 the order is
     * 5, 4, 6, 3, 7, 2, 8, 1, 9, and the result is null if all of these are empty.
     */
    fun findNearestEntry(i: Int): BarcodeCodeword? {
        val copyOf = secondary as Array<BarcodeCodeword?>
        val exact = copyOf[toIndex(i)]
        if (exact != null) {
            return exact
        }
        for (distance in 1 until 5) {
            val before = toIndex(i) - distance
            // Neighbours outside the array are skipped, so fewer slots are checked near either
            // end.
            if (before >= 0) {
                val entry = copyOf[before]
                if (entry != null) {
                    return entry
                }
            }
            val after = toIndex(i) + distance
            if (after < copyOf.size) {
                val entry = copyOf[after]
                if (entry != null) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Maps a row number to an array index by subtracting minRow, so row minRow becomes index 0; a
     * row outside the bounds gives an index that fails when it is used.
     */
    fun toIndex(i: Int): Int {
        return i - (primary as RowBounds).minRow
    }

    /**
     * The cache lookups delegate to the BitmapMemoryCache held in primary.
     */
    override fun get(s: String): Bitmap? {
        return (primary as BitmapMemoryCache).get(s)
    }

    override fun remove(s: String): Bitmap? {
        return (primary as BitmapMemoryCache).remove(s)
    }

    override fun keys(): Collection<*> = (primary as BitmapMemoryCache).keys()

    /**
     * Before inserting, removes the first existing key that the comparator in secondary treats as
     * equal to the new key, so keys the comparator treats as equal are not kept side by side. The
     * scan runs under the inner cache's monitor, but the final put happens after that monitor is
     * released.
     */
    override fun put(s: String, bitmap: Bitmap): Boolean {
        synchronized(primary as BitmapMemoryCache) {
            val bitmaps = primary as BitmapMemoryCache
            val iterator = bitmaps.keys().iterator()
            var matchedKey: String? = null
            while (iterator.hasNext()) {
                val next = iterator.next() as String
                if ((secondary as FuzzyKeyComparator).compare(s, next) == 0) {
                    matchedKey = next
                    break
                }
            }
            if (matchedKey != null) {
                bitmaps.remove(matchedKey)
            }
        }
        return (primary as BitmapMemoryCache).put(s, bitmap)
    }

    /**
     * Removes the task source in primary from the registry's pending collection once its task has
     * completed.
     */
    override fun onRemoved(task: CompletedTask) {
        (secondary as TaskRegistry).pending.remove(primary as TaskSource)
    }

    /**
     * Takes the bitmap out of the drawable resource and hands it to the bitmap writer, wrapped
     * together with the pool held in primary.
     */
    override fun saveToDisk(data: Any?, file: File, zf: EncodeOptions): Boolean {
        val eu = data as ResourceHandle
        val c = secondary as BitmapWriter
        val bitmap = (eu.get() as BitmapDrawable).bitmap
        val pool = primary as BitmapPool
        return c.saveToDisk(BitmapHandle(pool, bitmap), file, zf)
    }

    /**
     * Kind 26 sends an AuthorizationRequest and any other kind sends a GetSignInIntentRequest.
     * Both paths build a callback around the API and the task source, write its binder, the
     * request and fresh metadata into a parcel in that order, and call the service with a
     * different code.
     */
    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            26 -> {
                val api = primary as AuthorizationApi
                val source = completion as TaskSource
                val gmsClient = client as ServiceClient
                val callback: IInterface = AuthorizationCallback(api, source)
                val service = gmsClient.getService() as BaseServiceProxy
                val request = secondary as AuthorizationRequest
                CheckUtil.checkNotNull(request, "null reference")
                gmsClient.getContext()
                val metadata = ApiMetadataFactory.create()
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                ParcelHelper.writeParcelable(parcel, request)
                ParcelHelper.writeParcelable(parcel, metadata)
                service.call(1, parcel)
            }

            else -> {
                val api = primary as SignInApi
                val source = completion as TaskSource
                val gmsClient = client as ServiceClient
                val callback: IInterface = SignInCallback(api, source)
                val service = gmsClient.getService() as BaseServiceProxy
                val request = secondary as GetSignInIntentRequest
                CheckUtil.checkNotNull(request, "null reference")
                gmsClient.getContext()
                val metadata = ApiMetadataFactory.create()
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback.asBinder())
                ParcelHelper.writeParcelable(parcel, request)
                ParcelHelper.writeParcelable(parcel, metadata)
                service.call(3, parcel)
            }
        }
    }

    /**
     * Reads a server-sent event stream. Each line starting with data: is trimmed, and [DONE] ends
     * the read; otherwise choices[0].delta.content, when non-empty, is passed to the activity in
     * secondary. Lines without content or with malformed JSON are skipped.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        response.use {
            val headers = response.headers
            for (i in 0 until headers.size()) {
                AppLog.ROOT.debug("[PChat_Search]Resp Header: %s: %s", HeaderUtil.name(headers, i), HeaderUtil.value(headers, i))
            }
            if (!response.successful) {
                AppLog.ROOT.error("[PChat_Search]\u8bf7\u6c42\u5931\u8d25\uff0c\u72b6\u6001\u7801: %d", response.code)
                // This exits only the use block, so the response is still closed and the latch
                // below is still counted down.
                return@use
            }
            val body = response.body
            try {
                BufferedReader(InputStreamReader(body.source().inputStream(), StandardCharsets.UTF_8)).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (line.startsWith("data:")) {
                            val data = line.substring(5).trim()
                            if ("[DONE]" == data) {
                                break
                            }
                            if (data.isNotEmpty()) {
                                AppLog.tagged("PCHAT-SSE").debug(data)
                                try {
                                    val delta = JSONObject(data).optJSONArray("choices")?.optJSONObject(0)
                                        ?.optJSONObject("delta") ?: continue
                                    Objects.requireNonNull(delta)
                                    val content = delta!!.optString("content")
                                    if (TextUtils.isEmpty(content)) {
                                        continue
                                    }
                                    (secondary as ActivityPChatPlay).processStream(content)
                                } catch (e: JSONException) {
                                    AppLog.tagged("PCHAT").logThrowable(e)
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
            }
        }
        (primary as CountDownLatch).countDown()
    }

    /**
     * The latch in primary is counted down on both the success and the failure path, so a thread
     * waiting on it is released either way.
     */
    override fun onFailure(e: IOException) {
        (primary as CountDownLatch).countDown()
    }

    /**
     * Verifies and installs a downloaded package. The last .zip file found in the download
     * directory is hashed, and only when its SHA-256 matches the expected value is it unzipped
     * there, the old local directory deleted and the download directory renamed to the local one.
     * Any exception is logged and reported, and the manager's updating flag is cleared in every
     * case, including when the update info is null.
     */
    fun onDownloadSuccess() {
        PayLog.log("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess")
        val manager = secondary as LocalWebPayManager
        val info = primary as UpdateInfo?
        if (info != null) {
            val expectedSha256 = info.sha256 as String?
            PayLog.log("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:" + expectedSha256)
            try {
                val files = File(manager.downloadDir).listFiles()
                var zipFile: File? = null
                // The loop keeps overwriting zipFile, so with several zip files the last one in
                // listing order is used.
                for (i in files!!.indices) {
                    if (files[i].name.endsWith(".zip")) {
                        zipFile = files[i]
                    }
                }
                val fileSha256 = HashUtil.sha256(zipFile)
                PayLog.log("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:" + fileSha256)
                // A mismatch skips installation without logging, leaving the existing local
                // directory untouched.
                if (TextUtils.equals(fileSha256, expectedSha256)) {
                    PayLog.log("LocalWebPayManager", "unzipAndCheckSHA256 unzip")
                    ZipUtil.unzip(zipFile!!.absolutePath, manager.downloadDir)
                    val localDir = File(manager.localDir)
                    val downloadDir = File(manager.downloadDir)
                    if (localDir.exists()) {
                        FileUtil.deleteRecursively(manager.localDir)
                    }
                    PayLog.log("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:" + downloadDir.renameTo(localDir))
                }
            } catch (e: Throwable) {
                PayLog.logError(e)
                StatReporter.reportError(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", e)
            }
        }
        (secondary as LocalWebPayManager).updating = false
    }

    /**
     * Sends a JSON object with the success flag, the random string from secondary, the code object
     * and the status to the callback in primary; a JSON error means nothing is sent.
     */
    fun sendResult(success: Boolean, code: JSONObject?, status: String?) {
        try {
            (primary as JsCallback).send(
                JSONObject().put("success", success).put("random", secondary as String?).put("code", code)
                    .put("status", status)
            )
        } catch (e: JSONException) {
        }
    }

    companion object {
        @JvmField
        var sInstance: PChatHelper? = null

        @JvmField
        var lastReportResult: DataReportResult? = null

        // Parity patterns of the five digits, indexed by the check digit.
        @JvmField
        val CHECK_DIGIT_ENCODINGS = intArrayOf(24, 20, 18, 17, 12, 6, 3, 10, 9, 5)

        /**
         * Blocks until an exclusive lock on a lock file in the app's files directory is held, then
         * returns a kind 8 helper holding the channel and lock for closeLock. I/O errors, Errors
         * and an overlapping lock within this process are logged, any partly acquired resources
         * are released, and null is returned; any other exception is rethrown.
         */
        @JvmStatic
        fun tryAcquireLock(context: Context): PChatHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return PChatHelper(channel, lock, 8, false)
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}

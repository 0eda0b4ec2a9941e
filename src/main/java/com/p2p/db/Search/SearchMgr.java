/*
 * Keeps the user's saved searches, stores them in a JSON file, filters them by typed keywords, and
 * sends and receives the compound-search requests. load registers for bus events, reads the file
 * while dropping stale entries, and writes it back. searchKeywords splits input into keywords, and
 * applyFilter rebuilds filteredSearches, putting a temporary entry first. searchPage records the
 * search, saves it and queues a magnet request. onEventMainThread takes the responses, attaches
 * results to the search with the same sid or builds tag counts, and posts a UiEvent. load must run
 * first, because it sets searchFile and searchNet, which save and searchPage use.
 */
package com.p2p.db.Search;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.Base64Decoder;
import unnamed.BaseRepository;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileUtils;
import unnamed.HttpRequest;
import unnamed.JsonMessage;
import unnamed.NetResponse;
import unnamed.NeighborService;
import unnamed.StorageDirs;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TagCount;
import unnamed.TagList;
import unnamed.TextHelper;
import unnamed.TimestampRecord;
import unnamed.TorrentInfo;
import unnamed.TorrentItem;
import unnamed.UiEvent;
import unnamed.UserSession;
import unnamed.WebpageResult;

/**
 * Relies on errHandler, inherited from BaseRepository, for the build code, the network service and
 * showing server messages.
 */
public class SearchMgr extends BaseRepository
{

    /**
     * Current search words, deduplicated by searchKeywords; applyFilter builds its temporary entry
     * from this list.
     */
    public final ArrayList keywords;
    /**
     * Copied from errHandler in load; searchPage reads its session, account cookie and request
     * queue.
     */
    public NeighborService searchNet;

    /**
     * Saved searches, kept sorted by TorrentInfo's natural order and written to searchFile by
     * save.
     */
    public final ArrayList searches = new ArrayList();
    /**
     * What the list view shows: either all of searches, or the matches for the keywords with a
     * temporary entry possibly first.
     */
    public final ArrayList filteredSearches = new ArrayList();

    /**
     * Null until load assigns it, so save called before load would fail.
     */
    public File searchFile;


    /**
     * Maps a tag to its TagCount list, sorted, replacing any earlier list for the same tag.
     */
    public final HashMap tagResults = new HashMap();


    public SearchMgr()
    {
        keywords = new ArrayList();
    }

    /**
     * Linear scan of searches comparing sid; returns the first match, or null when none matches or
     * the list is empty.
     */
    public final TorrentInfo findSearchById(String sid)
    {
        Iterator iterator = searches.iterator();
        do
        {
            if(!iterator.hasNext())
                return null;
            TorrentInfo info = (TorrentInfo)iterator.next();
            if(info.sid.equals(sid))
                return info;
        } while(true);
    }

    public final int load()
    {
        EventBus bus = EventBus.getDefault();
        boolean registered;
        // Checks under the bus lock whether this object is already subscribed, so repeated load
        // calls do not register twice.
        synchronized(bus)
        {
            registered = bus.isRegistered(this);
        }
        if(!registered)
            EventBus.getDefault().register(this);
        // Entries are cleared and reloaded only when this file exists; otherwise searches keeps
        // what it already holds.
        searchFile = new File(StorageDirs.getSearchDir(), "db_search");
        if(searchFile.exists())
        {
            searches.clear();
            String content = FileUtils.readFileAsString(searchFile);
            try
            {
                JSONObject root = new JSONObject(content);
                // A file written by a newer build, or with a missing buildcode treated as -1, is
                // handled this way: a higher code skips every entry, so the save below rewrites
                // the file with an empty list.
                if(root.optInt("buildcode", -1) <= errHandler.buildInfo.getBuildCode())
                {
                    JSONArray list = root.optJSONArray("list_si");
                    if(list != null)
                    {
                        for(int j = 0; j < list.length(); j++)
                        {
                            JSONObject entry = list.getJSONObject(j);
                            if(entry != null)
                            {
                                TorrentInfo info = new TorrentInfo();
                                // Example of the filter below: an unpinned entry with two search
                                // times whose first one is 30 hours old gives 108000 - 86400 > 0
                                // and is dropped; the second clause does not check pinned.
                                info.readFromJson(entry);
                                // stale entries are dropped: unpinned ones searched at most twice after a day, ones searched once after two days
                                if((info.pinned.intValue() == 0) && (info.searchTimes.size() <= 2) && info.searchTimes.get(0).elapsedSeconds() - 1L * 86400L > 0L || (info.searchTimes.size() == 1) && info.searchTimes.get(0).elapsedSeconds() - 1L * 172800L > 0L)
                                    continue;
                                searches.add(info);
                            }
                        }

                    }
                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                // A file that fails to parse is removed; entries read before the failure stay in
                // searches.
                searchFile.delete();
            }
        }
        // Runs whether or not the file existed, so the file is always rewritten, or created, from
        // the filtered list.
        save();
        searchNet = errHandler.searchNet;
        return 0;
    }

    /**
     * Runs on the main thread, so it changes searches and posts UiEvents there. Each API name gets
     * its own branch, and any other response is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetResponse response)
    {
        String api = response.api;
        int status = response.status;
        JSONObject json = response.json;
        if(api.equals("compound.py/search_compunds_7_3"))
        {
            if(status == 1 && json.optInt("ret", -1) == 0)
            {
                JSONArray list = json.optJSONArray("list");
                String tag = json.optString("tag");
                if(!TextUtils.isEmpty(tag))
                {
                    HashMap counts = new HashMap();
                    // Counts how often each part occurs across all entries; for entries "a$b" and
                    // "b$c" the counts are a=1, b=2, c=1.
                    for(int k = 0; k < list.length(); k++)
                    {
                        JSONObject entry = list.optJSONObject(k);
                        // Stops at the first entry that is not an object, ignoring any that
                        // follow.
                        if(entry == null)
                            break;
                        String compounds = entry.optString("compounds");
                        if(!TextUtils.isEmpty(compounds))
                        {
                            // The dollar sign is escaped because split takes a regular expression.
                            String parts[] = compounds.split("\\$");
                            int count = parts.length;
                            int index = 0;
                            while(index < count) 
                            {
                                String part = parts[index];
                                Integer current = (Integer)counts.get(part);
                                if(current == null)
                                    counts.put(part, Integer.valueOf(1));
                                else
                                    counts.put(part, Integer.valueOf(1 + current.intValue()));
                                index++;
                            }
                        }
                    }

                    ArrayList tagCounts = new ArrayList();
                    Iterator keyIterator = counts.keySet().iterator();
                    do
                    {
                        if(!keyIterator.hasNext())
                            break;
                        String name = (String)keyIterator.next();
                        Integer total = (Integer)counts.get(name);
                        TagCount tagCount = new TagCount();
                        tagCount.name = name;
                        tagCount.count = total.intValue();
                        tagCounts.add(tagCount);
                    } while(true);
                    // Orders by TagCount's own comparison before the list is stored and UI event 6
                    // carries the tag.
                    Collections.sort(tagCounts);
                    tagResults.put(tag, tagCounts);
                    UiEvent event = new UiEvent(6);
                    try
                    {
                        event.data.put("tag", tag);
                        EventBus.getDefault().post(event);
                    }
                    catch(JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                }
            }
        } else
        if(api.equals("compound.py/search_webpage_7_3"))
        {
            // The else below belongs to the ret check, so a server message is shown only for
            // status 1 with a nonzero ret.
            if(status == 1)
                if(json.optInt("ret", -1) == 0)
                {
                    JSONArray list = json.optJSONArray("list");
                    String sid = json.optString("sid");
                    if(!TextUtils.isEmpty(sid))
                    {
                        // Results are appended to the first saved search with this sid; if none
                        // matches, nothing is stored but the event is still posted.
                        Iterator iterator = searches.iterator();
                        do
                        {
                            if(!iterator.hasNext())
                                break;
                            TorrentInfo info = (TorrentInfo)iterator.next();
                            if(info.sid.equals(sid))
                            {
                                for(int l = 0; l < list.length(); l++)
                                {
                                    WebpageResult webpage = new WebpageResult();
                                    try
                                    {
                                        JSONObject item = list.getJSONObject(l);
                                        webpage.cid = item.optString("cid");
                                        webpage.title = URLDecoder.decode(item.optString("title"), "utf-8");
                                        URLDecoder.decode(item.optString("desc"), "utf-8");
                                        webpage.domain = item.optString("domain");
                                        webpage.createTime.setStartTime(item.optString("create_time"));
                                    }
                                    catch(UnsupportedEncodingException unsupportedencodingexception)
                                    {
                                        // A decoding failure keeps the entry and gives it a fixed
                                        // fallback title.
                                        webpage.title = "标题编码错误";
                                    }
                                    catch(JSONException jsonexception)
                                    {
                                        jsonexception.printStackTrace();
                                    }
                                    // Added even when reading the item threw a JSONException, so
                                    // it may be only partly filled.
                                    info.webpages.add(webpage);
                                }

                                break;
                            }
                        } while(true);
                        // UI event 10 tells listeners which sid has new webpage results.
                        UiEvent event = new UiEvent(10);
                        try
                        {
                            event.data.put("sid", sid);
                            EventBus.getDefault().post(event);
                        }
                        catch(JSONException jsonexception)
                        {
                            jsonexception.printStackTrace();
                        }
                    }
                } else
                {
                    String msg = json.optString("msg");
                    if(!TextUtils.isEmpty(msg))
                        errHandler.showMessage(msg);
                }
        } else
        if(api.equals("compound.py/search_magnet_7_3") && status == 1)
            if(json.optInt("ret", -1) == 0)
            {
                // Answers the request queued by searchPage; magnets were already cleared there for
                // page 0, so later pages add on to the list.
                JSONArray list = json.optJSONArray("list");
                String sid = json.optString("sid");
                if(!TextUtils.isEmpty(sid))
                {
                    Iterator iterator = searches.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                            break;
                        TorrentInfo info = (TorrentInfo)iterator.next();
                        if(info.sid.equals(sid))
                        {
                            for(int m = 0; m < list.length(); m++)
                            {
                                TorrentItem torrentitem = new TorrentItem();
                                try
                                {
                                    JSONObject item = list.getJSONObject(m);
                                    torrentitem.title = URLDecoder.decode(item.optString("title"), "utf-8");
                                    torrentitem.size = item.optLong("size");
                                    torrentitem.count = item.optInt("count");
                                    // A missing ot value falls back to "br" before conversion to a
                                    // file type.
                                    torrentitem.fileType = StringUtils.toFileType(item.optString("ot", "br"));
                                    torrentitem.infoHash = item.optString("btih");
                                    torrentitem.createTime.setStartTime(item.optString("create_time"));
                                }
                                catch(UnsupportedEncodingException unsupportedencodingexception)
                                {
                                    torrentitem.title = "标题编码错误";
                                }
                                catch(JSONException jsonexception)
                                {
                                    jsonexception.printStackTrace();
                                }
                                // As with webpages, an item that threw while being read is still
                                // added.
                                info.magnets.add(torrentitem);
                            }

                            break;
                        }
                    } while(true);
                    // UI event 9 tells listeners which sid has new magnet results.
                    UiEvent event = new UiEvent(9);
                    try
                    {
                        event.data.put("sid", sid);
                        EventBus.getDefault().post(event);
                    }
                    catch(JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                }
            } else
            {
                String msg = json.optString("msg");
                if(!TextUtils.isEmpty(msg))
                    errHandler.showMessage(msg);
            }
    }


    /**
     * Writes every saved search's compounds, search times and sid, plus the current build code
     * that load compares against.
     */
    public final void save()
    {
        JSONObject root = new JSONObject();
        JSONArray list = new JSONArray();
        try
        {
            TorrentInfo info;
            JSONObject entry;
            JSONArray compounds;
            Iterator iterator;
            JSONArray searchTimes;
            // Each entry is put into the list only after its body has filled it.
            for(iterator = searches.iterator(); iterator.hasNext(); list.put(entry))
            {
                info = (TorrentInfo)iterator.next();
                entry = new JSONObject();
                compounds = new JSONArray();
                JSONObject compound;
                TagList taglist;
                for(Iterator compoundIterator = info.compounds.iterator(); compoundIterator.hasNext(); compounds.put(compound))
                {
                    taglist = (TagList)compoundIterator.next();
                    compound = new JSONObject();
                    taglist.writeToJson(compound);
                }

                searchTimes = new JSONArray();
                TimestampRecord timestamprecord;
                for(Iterator timeIterator = info.searchTimes.iterator(); timeIterator.hasNext(); searchTimes.put(timestamprecord.formatStartTime()))
                    timestamprecord = (TimestampRecord)timeIterator.next();

                // Any of these puts failing skips the rest, but the root built so far is still
                // written below.
                entry.put("compounds", compounds);
                entry.put("search_time", searchTimes);
                entry.put("sid", info.sid);
            }

            root.put("list_si", list);
            root.put("buildcode", errHandler.buildInfo.getBuildCode());
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // The old file is deleted first, then the whole content is written again from scratch.
        String content = root.toString();
        if(searchFile.exists())
            searchFile.delete();
        FileUtils.writeStringToFile(searchFile, content);
    }

    /**
     * Records the search, saves it, refreshes the filtered list and queues a magnet request whose
     * reply arrives in onEventMainThread.
     */
    public final void searchPage(TorrentInfo info, int page, int sort)
    {
        // a new search time is recorded when the last one is older than 20 minutes
        if(info.searchTimes.size() == 0)
            info.searchTimes.add(0, new TimestampRecord(0));
        else
        if(info.searchTimes.get(0).elapsedSeconds() > 1200L)
            info.searchTimes.add(0, new TimestampRecord(0));
        // Uses TorrentInfo.equals; either way the list is sorted again, since a new search time
        // can change its order.
        if(searches.contains(info))
        {
            Collections.sort(searches);
        } else
        {
            // A temporary entry from applyFilter becomes a saved one here.
            info.temporary = false;
            searches.add(info);
            Collections.sort(searches);
        }
        save();
        applyFilter(keywords);
        // Page 0 starts over, so earlier magnets are dropped; other pages add to them.
        if(page == 0)
            info.magnets.clear();
        // The requested page number is stored in totalPages as is.
        info.totalPages = page;
        EventBus.getDefault().post(JsonMessage.newMessage("正在搜索"));
        UserSession session = searchNet.session;
        String host = session.host;
        int port = session.port;
        String basePath = session.basePath;
        // The host, port and base path come from the current session, so searchNet must be set by
        // load first.
        HttpRequest httprequest = new ApiRequest(host, port, basePath, "compound.py/search_magnet_7_3", 3);
        httprequest.addParam("cookie", searchNet.account.cookie);
        httprequest.addParam("sid", info.sid);
        httprequest.addParam("page", ""+page);
        httprequest.addParam("sort", TextHelper.sortOrderName(sort));
        // The compound text is encoded with the platform's default charset and sent as a body
        // parameter, not in the query.
        String encoded = Base64Decoder.encode(info.compoundsAsText().getBytes());
        httprequest.bodyParams.put("compounds_7_3", encoded);
        searchNet.requestQueue.add(httprequest);
    }

    /**
     * Returns 1 when the word list is empty and all searches are shown, else 0; both callers here
     * ignore the result.
     */
    public final int applyFilter(ArrayList arraylist)
    {
        // No words means no filtering: every saved search is shown and no temporary entry is made.
        if(arraylist.isEmpty())
        {
            filteredSearches.clear();
            filteredSearches.addAll(searches);
            EventBus.getDefault().post(new UiEvent(4));
            return 1;
        }
        filteredSearches.clear();
        // entry for the current keywords, put first unless it is already saved
        TorrentInfo current = new TorrentInfo();
        current.temporary = true;
        // Built from the keywords field, which both callers here also pass as the argument; each
        // keyword becomes its own single-tag compound.
        Iterator iterator = keywords.iterator();
        TorrentInfo saved;
        Iterator searchIterator;
        String keyword;
        do
        {
            if(!iterator.hasNext())
                break;
            keyword = (String)iterator.next();
            TagList taglist = new TagList();
            taglist.addTag(keyword);
            current.addCompound(taglist);
        } while(true);
        boolean found = false;
        for(searchIterator = searches.iterator(); searchIterator.hasNext();)
        {
            saved = (TorrentInfo)searchIterator.next();
            // Marks that the typed keywords already match a saved search, so no duplicate
            // temporary entry is added.
            if(saved.equals(current))
                found = true;
            for(Iterator wordIterator = arraylist.iterator(); wordIterator.hasNext();)
            {
                String word = (String)wordIterator.next();
                // A saved search is listed once if any word is among its compound names; for words
                // [a, b] a search naming b and c is listed once.
                if(!saved.compoundNames.contains(word) || filteredSearches.contains(saved))
                    continue;
                filteredSearches.add(saved);
            }

        }
        // The temporary entry goes at index 0 so it is shown above the matching saved searches.
        if(!found) filteredSearches.add(0, current);
        EventBus.getDefault().post(new UiEvent(4));
        return 0;
    }

    /**
     * Turns free text into keywords and refilters; empty input shows every saved search and leaves
     * keywords unchanged.
     */
    public final void searchKeywords(String s)
    {
        if(TextUtils.isEmpty(s))
        {
            filteredSearches.clear();
            filteredSearches.addAll(searches);
            EventBus.getDefault().post(new UiEvent(4));
        } else
        {
            // Double spaces are cut in one pass, so "a  b a" becomes "a b a" and splits to [a, b,
            // a]; longer runs still leave empty tokens.
            String words[] = s.replaceAll("$", "").replaceAll("  ", " ").split(" ");
            keywords.clear();
            String candidates[] = words;
            int count = candidates.length;
            for(int j = 0; j < count; j++)
            {
                String word = candidates[j];
                // Empty tokens and repeats are skipped, so [a, b, a] becomes keywords [a, b], in
                // order of first appearance.
                if(!word.contains(" ") && !TextUtils.isEmpty(word) && !keywords.contains(word))
                    keywords.add(word);
            }

            // Runs only after keywords has been rebuilt, because applyFilter makes its temporary
            // entry from that field.
            applyFilter(keywords);
        }
    }
}

/*
 * Reads a .m3u8 playlist file line by line into lists of Segment and Variant objects, and can
 * write the segments back out as playlist text. parse runs a small state machine: the state field,
 * changed only while in DEFAULT, decides whether later lines are handled as segment (BODY) or
 * variant (HEADER) entries. Key METHOD/URI values and the target duration are tracked across lines
 * and copied onto each segment. build relies on parse having filled segments and targetDuration
 * first, and renames key URIs to key.N.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 *
 * A parser for reading .m3u8 playlists. 
 *
 */
public class PlaylistParser extends ParserBase{	
	
	private static final int HEADER = 1;
	private static final int BODY = 2;
	private static final int DEFAULT = 3;
	private static final int FINISH = 4;
	/**
	 * Holds one of the four state constants; parse resets it to DEFAULT at the start of every
	 * call.
	 */
	public int state;
	/**
	 * parse does not clear these lists on entry; a list is emptied only when parsing enters the
	 * state that fills it.
	 */
	public ArrayList segments;
	public ArrayList variants;
	
	/**
	 * Text after the target-duration tag, copied as is; that tag is checked in every state, so the
	 * last such line in the file wins.
	 */
	public String targetDuration;
	
	public PlaylistParser()
	{
		state = DEFAULT;
		segments = new ArrayList();
		variants = new ArrayList();
		targetDuration = "";
	}
	
	// Leaves all fields unset.
	public PlaylistParser(int i)
	{
	}
	
	/**
	 * Extracts the value of a given attribute, e.g. X=value returns value when attrName = X 
	 */
	public static String extractAttribute(String line, String attrName)
	{
		String content = "";
    	// Matches the name followed by '=' and cuts the value at the next comma. For the line
    	// "METHOD=AES-128,URI=x" and name URI, the slice is "URI=x", has no comma, and yields "x".
    	// A missing name gives the empty string.
    	int start = line.indexOf(attrName.concat("="));
    	if (start != -1)
    	{
    		line = line.substring(start);
    		int end = line.indexOf(",");
	    	if (end == -1)
	    		end = line.length();
	    	content = line.substring(attrName.concat("=").length(), end);
    	}
    	return content;
	}
	
	/**
	 * Parse the playlist
	 * @param path
	 * Path to playlist file
	 * @return
	 * 1 = parsing stopped early in the finished state, 0 = end of file reached or parsing failed
	 */
	public final int parse(String path)
	{
		try{ 
	        ArrayList<Variant> variantList = variants;
	        ArrayList<Segment> segmentList = segments;
	        
	        // Reset so that a reused instance starts each parse in DEFAULT.
	        state = DEFAULT;
	        
	        FileReader fis = null;
	        BufferedReader br = null;
	        try 
	        { 
	        	fis = new FileReader(new File(path));
	            br = new BufferedReader(fis); 
	            String line = null;
	            int sequence = 0;
	            boolean creatingSegment = false;
	            String currSegment = "";
	            String keyMethod = "";
	            String keyURI = "";
	            boolean creatingVariant = false;
	            Variant currVariant = null;
	            while ( ( line = br.readLine() ) != null )
	            { 
	            	Logger3.log("", line);
	            	// Blank lines still advance sequence, so it counts every line read, not only
	            	// non-empty ones.
	            	if (TextUtils.isEmpty(line))
	            	{
	            		sequence += 1;
	            		continue;
	            	}
	            	
	            	if (state == FINISH)
	            	{
	            		return 1;
	            	}
	            	
	            	//States
	            	if (state == DEFAULT)
	            	{
	            		if (sequence == 0)
	            		{
	            			if (line.equals(""))
		            		{
		            			sequence += 1;
		            			continue;
		            		}
	            			state = FINISH;
	            			return 1;
	            		}
	            		else
	            		{
		            		if (line.startsWith(""))
		            		{
		            			state = HEADER;
		            			variantList.clear();
		            		}
		            		else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:"))
			            	{
		            			state = BODY;
		            			segmentList.clear();
		            		}
		            		else if (line.startsWith("#EXT-X-TARGETDURATION:"))
			            	{
		            			state = BODY;
		            			segmentList.clear();
			            	}
	            		}
	            	}
	            	
	            	//Parsing
	            	if (line.startsWith(""))
	            	{
	            		keyMethod = extractAttribute(line, "METHOD");
	            		keyURI = extractAttribute(line, "URI");
	            		keyURI = keyURI.replaceAll("\"", "");
	            		keyURI = keyURI.replaceAll("'", "");
	            	}
	            	if (line.startsWith("#EXT-X-TARGETDURATION:"))
	            	{
	            		targetDuration = line.substring("#EXT-X-TARGETDURATION:".length());
	            	}
	            	if (state == BODY)
	            	{
	            		// The duration is the text between the tag and the first comma:
	            		// "#EXTINF:9.5,intro" yields "9.5", and a line with no comma keeps the
	            		// rest of the line.
	            		if (line.startsWith("#EXTINF:"))
		            	{
		            		creatingSegment = true;
		            		int end = line.indexOf(",");
			            	if (end == -1)
			            		end = line.length();
		            		currSegment = line.substring("#EXTINF:".length(), end);
		            	}
		            	else if (!line.startsWith("") && creatingSegment == true)
		            	{
		            		//Store the segment entry
		            		Segment segment = new Segment(line, currSegment);
		            		segment.keyURI = keyURI;
		            		segment.keyMethod = keyMethod;
		            		segmentList.add(segment);
		            		creatingSegment = false;
		            		currSegment = "";
		            	}
	            	}
	            	else if (state == HEADER)
	            	{
	            		if (line.startsWith(""))
		            	{
		            		creatingVariant = true;
		            		currVariant = new Variant();
		            		// Each attribute is sliced from its position to the next comma. For
		            		// example, RESOLUTION=640x360,NAME="low" gives resolution 640x360 and,
		            		// once quotes are removed, quality low.
		            		int start =  line.indexOf("RESOLUTION=");
			            	if (start != -1)
			            	{
			            		String attribute = line.substring(start);
			            		int end = attribute.indexOf(",");
			            		if (end == -1)
				            		end = attribute.length();
			            		currVariant.resolution = attribute.substring(("RESOLUTION=").length(), end);
			            		if (TextUtils.isEmpty(currVariant.resolution))
			            			currVariant.resolution = "";
			            	}
			            	
			            	start =  line.indexOf("NAME=");
			            	if (start != -1)
			            	{
			            		String attribute = line.substring(start);
			            		int end = attribute.indexOf(",");
			            		if (end == -1)
				            		end = attribute.length();
			            		currVariant.quality = attribute.substring(("NAME=").length(), end);
			            		currVariant.quality = currVariant.quality.replaceAll("\"", "");
			            	}
		            	}
		            	else if (!line.startsWith("") && creatingVariant == true)
		            	{
		            		currVariant.url = line;
		            		variantList.add(currVariant); 
		            		creatingVariant = false;
		            		currVariant = null;
		            	}
	            	}
	            	sequence += 1;
	            }
	        } 
	        catch (FileNotFoundException fnfe) 
	        { 
	              // Open and read errors are only printed; parse then returns 0 and keeps whatever
	              // entries were collected.
	              fnfe.printStackTrace(); 
	        } 
	        catch (IOException ioe) 
	        { 
	              ioe.printStackTrace(); 
	        } 
	        finally 
	        {
	              //Close the FileReader and BufferedReader 
	              try 
	              {
	                    // The finally block runs on every exit, including the early return of 1.
	                    if(fis!=null) fis.close(); 
	                    if(br!=null) br.close(); 
	              } 
	              catch (IOException ioe) 
	              { 
	                    ioe.printStackTrace();
	              }
	        }
	        
	        return 0;
		}
		catch(Exception e)
		{
			// Any other failure counts as a failed parse
		}
		return 0;
	}
	
	/**
	 * Build a playlist from the parsed segments
	 * 
	 * @return the final playlist
	 */
	public final String build()
	{
		StringBuilder playlist = new StringBuilder("");
		playlist.append("#EXT-X-TARGETDURATION:" + targetDuration +"\n");
		playlist.append("#EXT-X-MEDIA-SEQUENCE:0\n");
		String prevKeyURI = "";
		int count = 0;
		for (Object item: segments)
		{
			Segment seg = (Segment) item;
			// A key line is written only when a segment has a method and a non-empty URI that
			// differs from the previous key's. The URI written is key.N, where N is the segment's
			// index: segments 0 to 2 sharing one key, then segment 3 with a new key, produce key.0
			// and key.3.
			if (!TextUtils.isEmpty(seg.keyMethod) && !(seg.keyURI.equals(prevKeyURI)) && !TextUtils.isEmpty(seg.keyURI))
			{
				playlist.append("#EXT-X-KEY:METHOD=" + seg.keyMethod + ",");
				String uri = String.format("URI=\"key.%d\"\n", count);
				playlist.append(uri);
				prevKeyURI = seg.keyURI;
			}
			playlist.append("#EXTINF:" + seg.info + ",\n");
			playlist.append(seg.url + "\n");
			count++;
		}
		
		playlist.append("");
		
		return playlist.toString();
	}
}

/*
 * Static helpers that write a Bitmap as PNG, read an asset or a file into a String, and write a
 * String to a file. Each catches its IO exceptions and only prints the stack trace. Callers
 * therefore see a failure as null, an empty string, partial text or a missing file rather than as
 * an exception.
 */
package unnamed;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static void saveBitmap(Bitmap b, File f) {
        // An existing file is removed first, and the result of delete is ignored.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readAssetAsString(Application context, String fileName){
        AssetManager assetManager = context.getAssets();
        // This stays null when the asset cannot be opened or read.
        String result = null;
        try {
            InputStream is = assetManager.open(fileName);
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
       } catch (IOException e) {
           e.printStackTrace();
       }
        return result;
    }

    public static void writeStringToFile(File f,String str){
        FileWriter fw;
        try {
            // FileWriter truncates any existing file and writes with the platform default charset.
            fw = new FileWriter(f);
            BufferedWriter out = new BufferedWriter(fw);
            out.write(str);
            // The flush pushes the buffered text into fw before fw is closed.
            out.flush();
            fw.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }

    public static String readFileAsString(File filePath){
        String strPath = filePath.getAbsolutePath();
        File file = new File(strPath);
        // A missing file gives an empty string, not null.
        if (!file.exists()){
            return "";
        }
        StringBuilder builder = new StringBuilder();

        FileReader fr = null;
        BufferedReader bufferedReader = null;
        try {
            fr = new FileReader(file);
            bufferedReader = new BufferedReader(fr);
            String str = null;
            while ((str = bufferedReader.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with no separator: a file
                // holding the lines a and b yields "ab".
                builder.append(str);
            }
        } catch (FileNotFoundException e) {

                e.printStackTrace();

        } catch (IOException e) {

                e.printStackTrace();

        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }

                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        // After a read error, whatever was read before it is returned.
        return builder.toString();

    }
}

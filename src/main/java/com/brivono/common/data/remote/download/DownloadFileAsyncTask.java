/*
 * Copies an input stream on a background thread into a fixed JPEG file under the public Pictures
 * directory, in a folder named by a field. The task takes the stream as its first execute
 * argument. It yields true when every byte was written and flushed, and false on any I/O error.
 */
package com.brivono.common.data.remote.download;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadFileAsyncTask extends AsyncTask<InputStream, Void, Boolean>
{


    final String appFolderName = "AppName";
    /**
     * Every run writes to the same path, so a later download replaces the earlier file.
     */
    final File saveDirectory = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), appFolderName);
    final String fileName = "image.jpg";


    @Override
    protected Boolean doInBackground(InputStream... params)
    {

        InputStream input = params[0];
        File file = new File(saveDirectory, fileName);

        OutputStream output = null;
        try
        {
            output = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = input.read(buffer)) != -1)
            {
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
            return true;
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        } finally
        {
            // A failure while closing makes the task return false even after a complete copy,
            // because a return in finally replaces the one from try.
            try
            {
                if (output != null)
                {
                    output.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success)
    {
        super.onPostExecute(success);
    }

}

/*
 * Holds a start and an expiry time and converts them to and from text with a pattern chosen by the
 * precision set at construction. The no-argument constructor selects a millisecond pattern and the
 * int constructor selects whole seconds. The setters fall back to the current time on parse
 * failure rather than throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampRecord
{
    public Date startTime = new Date();
    public Date expireTime = new Date();

    /**
     * Final and set to false, so toString always reports Dirty: false.
     */
    public final Boolean dirty = false;

    public final int precision;

    public TimestampRecord()
    {
        this.precision = 1;
    }

    public final long elapsedSeconds()
    {
        // Integer division truncates, so 2999 ms elapsed reports 2 seconds.
        return (new Date().getTime() - this.startTime.getTime()) / 1000;
    }

    public final String datePattern()
    {
        // Precision 1 adds the SSS millisecond field; precision 2 yields the seconds-only pattern.
        if (this.precision == 1 || this.precision == 3)
            return "yyyy-MM-dd HH:mm:ss SSS";
        else
            return "yyyy-MM-dd HH:mm:ss";
    }

    public final void setExpireTime(String time)
    {
        try
        {
            // A new SimpleDateFormat per call means no formatter instance is shared between calls,
            // which matters because that class is not thread-safe.
            this.expireTime = (new SimpleDateFormat(datePattern())).parse(time);
        }
        catch (ParseException e)
        {
            // Text not matching the pattern, such as a seconds-only string under millisecond
            // precision, leaves expireTime at now.
            this.expireTime = new Date();
        }
    }

    public final void setStartTime(String time)
    {
        try
        {
            this.startTime = (new SimpleDateFormat(datePattern())).parse(time);
        }
        catch (ParseException e)
        {
            this.startTime = new Date();
        }
    }

    public final String formatStartTime()
    {
        return (new SimpleDateFormat(datePattern())).format(startTime);
    }

    @Override
    public final String toString()
    {
        // Valid is true up to and including the expiry instant, since only a now strictly after
        // expireTime counts as expired.
        boolean isValid = !new Date().after(this.expireTime);

        String validity = ((Boolean)isValid).toString();
        String formatted = (new SimpleDateFormat(datePattern())).format(this.expireTime);
        String isDirty = this.dirty.toString();

        return "Valid: " + validity + " | Time: " + formatted + " | Dirty: " + isDirty;
    }

    /**
     * The argument is ignored; only the choice of constructor matters.
     */
    public TimestampRecord(int unused)
    {
        this.precision = 2;
    }
}

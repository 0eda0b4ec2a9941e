/*
 * Immutable value that holds three clock readings and exposes them through the StartupInfo
 * getters. equals accepts any StartupInfo and compares the three getters, so another
 * implementation with equal readings counts as equal.
 */
package unnamed;

public final class StartupTime extends StartupInfo {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public long getElapsedRealtime() {
      return this.elapsedRealtime;
   }

   @Override
   public long getEpochMillis() {
      return this.epochMillis;
   }

   @Override
   public long getUptimeMillis() {
      return this.uptimeMillis;
   }

   @Override
   public String toString() {
      return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else {
         if(o instanceof StartupInfo) {
            StartupInfo other = (StartupInfo)o;
            if(this.epochMillis == other.getEpochMillis() && this.elapsedRealtime == other.getElapsedRealtime() && this.uptimeMillis == other.getUptimeMillis()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each long is folded by xoring in its high 32 bits. The epoch hash is xored with 0xF4243
      // (1000003) and multiplied by 1000003, then xored with the elapsed hash. That result is
      // multiplied by 1000003 again and xored with the uptime hash, and only the low 32 bits are
      // returned.
      long h = 1000003L;
      long epochHash = this.epochMillis ^ this.epochMillis >>> 32;
      long elapsedHash = this.elapsedRealtime ^ this.elapsedRealtime >>> 32;
      long uptimeHash = this.uptimeMillis ^ this.uptimeMillis >>> 32;
      epochHash = (epochHash ^ 0xF4243L) * h ^ elapsedHash;
      return (int)(uptimeHash ^ epochHash * h);
   }
}

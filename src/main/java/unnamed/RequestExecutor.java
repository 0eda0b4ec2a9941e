/*
 * Holds a request client's shared state together with a static validation helper. threadPool is
 * one fixed pool of five threads shared across all instances. validateRange acts only when
 * settings.enabled is Answer.YES, and fails when expected and actual are both present and differ.
 */
package unnamed;

import android.content.Context;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestExecutor {
   public static final ExecutorService threadPool = Executors.newFixedThreadPool(5, new FontThreadFactory(3));
   public volatile URI baseUri;
   public ChatHttpClient httpClient;
   public ExecutorService executor;
   public Context appContext;
   public ClientOptions options;
   public LocalStore dataStore;

   public static void validateRange(ValidationSettings settings, RangeInfo range) {
      try {
         if (settings.enabled == Answer.YES) {
            try {
               Long expected = range.expected;
               Long actual = range.actual;
               String description = range.description;
               int mode = ValidationDefaults.mode;
               // A null on either side skips the check. For example, expected 100 with actual 90
               // throws, while expected 100 with actual null passes.
               if (expected != null && actual != null && !expected.equals(actual)) {
                  MismatchException mismatch = new MismatchException();
                  mismatch.expected = expected;
                  mismatch.actual = actual;
                  mismatch.description = description;
                  throw mismatch;
               }
            } catch (MismatchException mismatch) {
               // The mismatch becomes the cause of a RequestException that carries the same
               // message.
               throw new RequestException(mismatch, mismatch.getMessage());
            }
         }
      } catch (Throwable thrown) {
         // The outer catch rethrows the RequestException, or any other throwable, unchanged
         // through sneakyRethrow.
         throw sneakyRethrow(thrown);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so checked throwables pass out without a throws
      // clause.
      throw (T)thrown;
   }
}

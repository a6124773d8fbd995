/*
 * Binds properties under the undo prefix, for example undo.default-expiration-sec, into the
 * expiration setting.
 */
package dev.renlator.springundocore.property;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.convert.DurationUnit;

@Data
@ConfigurationProperties("undo")
public class UndoProperties {
  /**
   * Bare numbers are read as seconds, so 30 gives thirty seconds; unset keeps one minute.
   */
  @DurationUnit(ChronoUnit.SECONDS)
  private Duration defaultExpirationSec = Duration.ofMinutes(1);
}

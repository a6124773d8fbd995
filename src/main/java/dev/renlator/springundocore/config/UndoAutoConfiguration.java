/*
 * Registers default beans for the undo library: a clock, an id generator and an in-memory record
 * store, each skipped when the application defines its own bean of that type. These beans, the
 * configured expiration and every UndoEventListener bean are passed to UndoService, which
 * ScheduledTasks then receives. Async and scheduling are switched on for the whole application.
 */
package dev.renlator.springundocore.config;

import dev.renlator.springundocore.UndoEventListener;
import dev.renlator.springundocore.property.UndoProperties;
import dev.renlator.springundocore.service.ActionIdGenerator;
import dev.renlator.springundocore.service.EventRecorder;
import dev.renlator.springundocore.service.GuidActionIdGenerator;
import dev.renlator.springundocore.service.InMemoryEventRecorder;
import dev.renlator.springundocore.service.ScheduledTasks;
import dev.renlator.springundocore.service.TimeSupplier;
import dev.renlator.springundocore.service.UndoService;

import java.time.LocalDateTime;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts the library in a Spring Boot application.
 */
@AutoConfiguration
@EnableAsync
@EnableScheduling
@EnableConfigurationProperties(UndoProperties.class)
public class UndoAutoConfiguration {
  @Bean
  @ConditionalOnMissingBean
  TimeSupplier timeSupplier() {
    // Expirations are computed from this local clock, so replacing it changes when records count
    // as expired.
    return LocalDateTime::now;
  }

  @Bean
  @ConditionalOnMissingBean
  ActionIdGenerator actionIdGenerator() {
    return new GuidActionIdGenerator();
  }

  @Bean
  @ConditionalOnMissingBean
  EventRecorder eventRecorder() {
    return new InMemoryEventRecorder();
  }

  @Bean
  UndoService undoService(EventRecorder eventRecorder, ActionIdGenerator actionIdGenerator,
      TimeSupplier timeSupplier, UndoProperties properties,
      ObjectProvider<UndoEventListener<?>> listeners) {
    // Listeners are passed in Spring's order, and UndoService uses the first one whose action
    // class matches, so that order settles which listener handles an action.
    return new UndoService(eventRecorder, actionIdGenerator,
        new UndoConfigurationHolder(timeSupplier, properties.getDefaultExpirationSec()),
        listeners.orderedStream().toList());
  }

  @Bean
  ScheduledTasks scheduledTasks(UndoService undoService) {
    return new ScheduledTasks(undoService);
  }
}

/*
 * Job states. The listeners here react only to STARTED, RUNNING and STOPED.
 */
package com.app.core.ui.components.progress;

public enum JobStatus {
  STARTING, STARTED, RUNNING, STOPING, STOPED;
}

package app.speedtest.model;

/**
 * What SpeedTestViewModel.testStart carries: a signal about the state of a speed test run (the
 * test listeners post their errors there). It has no data of its own.
 */
public class TestStart {
}

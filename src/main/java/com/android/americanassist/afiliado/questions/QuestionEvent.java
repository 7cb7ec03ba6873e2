/*
 * Defines one shared event-name string constant for the questions package.
 */
package com.android.americanassist.afiliado.questions;

public interface QuestionEvent {
    String INFORMATION_ASSISTANCE = "InformationAssistance";
}

package com.beldetro.chatuikit.ai.aismartreplies;

import android.graphics.drawable.Drawable;

import com.beldetro.chatuikit.shared.views.BeldeTroAICard.AICardStyle;

/**
 * AISmartRepliesStyle is a class that provides styling for the AISmartReplies component.
 * <p>
 * You can use this class to style the AISmartReplies component.
 */
public class AISmartRepliesStyle extends AICardStyle {
    /**
     * The button settings are plain ints with no defaults here, so each one stays 0 until its
     * setter is called, and the getter returns that 0 unchanged.
     */
    private int buttonIconTint;
    private int buttonTextAppearance;
    private int buttonTextColor;
    private int buttonBackgroundColor;
    private int buttonCornerRadius;

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public int getButtonCornerRadius() {
        return buttonCornerRadius;
    }

    public int getButtonIconTint() {
        return buttonIconTint;
    }

    public int getButtonTextAppearance() {
        return buttonTextAppearance;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    /**
     * Method to set Button Background Color for SmartReplies
     *
     * @param buttonBackgroundColor color value for setting button background color
     * @return this AISmartRepliesStyle class to apply more styles eg. icon tintColor etc..
     */
    public AISmartRepliesStyle setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
        // Returning this lets calls be chained, and every setter in this class does the same, so a
        // single expression can configure the whole style.
        return this;
    }

    /**
     * Method to set Button Corner Radius for SmartReplies
     *
     * @param buttonCornerRadius corner radius dimension used for SmartReplies button
     * @return this AISmartRepliesStyle class to apply more styles eg. icon tintColor etc..
     */
    public AISmartRepliesStyle setButtonCornerRadius(int buttonCornerRadius) {
        // The value is stored as given, with no range check, so a negative or zero radius is kept
        // as is.
        this.buttonCornerRadius = buttonCornerRadius;
        return this;
    }

    /**
     * Method to set Icon tint for SmartReplies button
     *
     * @param buttonIconTint color value for smartReplies button icon tintColor
     * @return this AISmartRepliesStyle class to apply more styles eg. cornerRadius etc..
     */
    public AISmartRepliesStyle setButtonIconTint(int buttonIconTint) {
        this.buttonIconTint = buttonIconTint;
        return this;
    }

    /**
     * Method to set Text Appearance for Smart Replies button
     *
     * @param buttonTextAppearance style resource used for smartReplies button text
     * @return this AISmartRepliesStyle class to apply more styles eg. cornerRadius etc..
     */
    public AISmartRepliesStyle setButtonTextAppearance(int buttonTextAppearance) {
        // This holds a style resource id, not a color. It is an int like the color fields, so the
        // compiler does not catch a mix-up between this setter and the color setters.
        this.buttonTextAppearance = buttonTextAppearance;
        return this;
    }

    /**
     * Method to set Button Text Color for SmartReplies
     *
     * @param buttonTextColor color value for setting button text color
     * @return this AISmartRepliesStyle class to apply more styles eg. icon tintColor etc..
     */
    public AISmartRepliesStyle setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        return this;
    }

    /**
     * The overrides below only call the base setter and return this. Narrowing the return type
     * keeps a chain typed as AISmartRepliesStyle, so setBorderWidth(2).setButtonTextColor(c)
     * compiles. Without these overrides the chain would be typed as AICardStyle and the button
     * setters could not follow.
     */
    @Override
    public AISmartRepliesStyle setCloseIconTint(int closeIconTint) {
        super.setCloseIconTint(closeIconTint);
        return this;
    }

    @Override
    public AISmartRepliesStyle setComponentStateIconTint(int componentStateIconTint) {
        super.setComponentStateIconTint(componentStateIconTint);
        return this;
    }

    @Override
    public AISmartRepliesStyle setEmptyStateTextAppearance(int emptyStateTextAppearance) {
        super.setEmptyStateTextAppearance(emptyStateTextAppearance);
        return this;
    }

    @Override
    public AISmartRepliesStyle setEmptyStateTextColor(int emptyStateTextColor) {
        super.setEmptyStateTextColor(emptyStateTextColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setErrorStateTextAppearance(int errorStateTextAppearance) {
        super.setErrorStateTextAppearance(errorStateTextAppearance);
        return this;
    }

    @Override
    public AISmartRepliesStyle setErrorStateTextColor(int errorStateTextColor) {
        super.setErrorStateTextColor(errorStateTextColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setLoadingStateTextAppearance(int loadingStateTextAppearance) {
        super.setLoadingStateTextAppearance(loadingStateTextAppearance);
        return this;
    }

    @Override
    public AISmartRepliesStyle setLoadingStateTextColor(int loadingStateTextColor) {
        super.setLoadingStateTextColor(loadingStateTextColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setSeparatorColor(int separatorColor) {
        super.setSeparatorColor(separatorColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextAppearance(int textAppearance) {
        super.setTextAppearance(textAppearance);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextBackground(int textBackgroundColor) {
        // This takes a color int. A Drawable background goes through setTextBackgroundDrawable
        // instead.
        super.setTextBackground(textBackgroundColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextBackgroundDrawable(Drawable textBackgroundDrawable) {
        super.setTextBackgroundDrawable(textBackgroundDrawable);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextBorderColor(int textBorderColor) {
        super.setTextBorderColor(textBorderColor);
        return this;
    }

    /**
     * The text border radius is a float, while the button corner radius is an int, so the same
     * value given to both may need a cast.
     */
    @Override
    public AISmartRepliesStyle setTextBorderRadius(float textBorderRadius) {
        super.setTextBorderRadius(textBorderRadius);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextBorderWidth(int textBorderWidth) {
        super.setTextBorderWidth(textBorderWidth);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTextColor(int textColor) {
        super.setTextColor(textColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTitleTextAppearance(int titleTextAppearance) {
        super.setTitleTextAppearance(titleTextAppearance);
        return this;
    }

    @Override
    public AISmartRepliesStyle setTitleTextColor(int titleTextColor) {
        super.setTitleTextColor(titleTextColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setBorderColor(int borderColor) {
        super.setBorderColor(borderColor);
        return this;
    }

    @Override
    public AISmartRepliesStyle setBorderWidth(int borderWidth) {
        super.setBorderWidth(borderWidth);
        return this;
    }

    @Override
    public AISmartRepliesStyle setCornerRadius(float cornerRadius) {
        super.setCornerRadius(cornerRadius);
        return this;
    }

    /**
     * Both the int and the Drawable overload forward to the base class and return this, so either
     * one can start or continue a chain.
     */
    @Override
    public AISmartRepliesStyle setBackground(int backgroundDrawable) {
        super.setBackground(backgroundDrawable);
        return this;
    }

    @Override
    public AISmartRepliesStyle setBackground(Drawable backgroundDrawable) {
        super.setBackground(backgroundDrawable);
        return this;
    }

}

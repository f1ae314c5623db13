package com.jalrodex.moku.rest.model;

import com.jalrodex.moku.model.Template;

/**
 * Redeem code answer: the template the code unlocks, or no template and a message when the code
 * was refused.
 */
public class CDKeyResult extends BaseResult {
    public Template template;
}

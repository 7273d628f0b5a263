package com.garbelio.test.extensions

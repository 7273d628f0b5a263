package com.garbelio.events

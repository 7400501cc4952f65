package com.briletec.artquiz.battles.domain.models
